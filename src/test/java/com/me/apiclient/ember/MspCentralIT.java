/*
 * Runs the page in the MSP central edition and checks who gets through the access gate and what
 * the customer and probe picker sends. One server serves the whole class. Each test signs in
 * through PageServer in a browser that records its alerts and sent requests into this instance's
 * lists. The gate test expects six restricted users to be refused. The picker test signs in as
 * admin, chooses a customer and then a probe, and reads which selCustomerID and regionID a query
 * carries.
 */
package com.me.apiclient.ember;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.htmlunit.WebClient;
import org.htmlunit.WebRequest;
import org.htmlunit.attachment.CollectingAttachmentHandler;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlPage;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The access gate and the customer and probe picker on MSP central. */
class MspCentralIT {
    /**
     * Shared by both tests; start must run before either one, and stop closes Tomcat and clears
     * the edition property.
     */
    private static PageServer server;
    private final List<String> alerts = new ArrayList<>();
    private final List<WebRequest> requests = new ArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        server = new PageServer("msp");
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
    }

    /**
     * Gives the text of each li under the element with this id, with " (disabled)" added where its
     * class contains "disabled", so one list compares names and enabled state together. If no
     * element has this id, getElementById gives null and this throws NullPointerException.
     */
    private static List<String> items(HtmlPage page, String list) {
        List<String> items = new ArrayList<>();
        for (DomElement item : page.getElementById(list).getElementsByTagName("li")) {
            items.add(item.getTextContent() + (item.getAttribute("class").contains("disabled") ? " (disabled)" : ""));
        }
        return items;
    }

    @Test
    void gateDeniesEachRestrictedUser() throws Exception {
        // Each user gets a fresh browser in try-with-resources, so no session from the previous
        // user carries over to the next sign-in.
        for (String user : List.of("unauthorized", "operator", "restricted", "limited", "demo", "customer")) {
            try (WebClient client = server.browser(alerts, requests, new CollectingAttachmentHandler())) {
                String html = server.signIn(client, user).getWebResponse().getContentAsString();
                assertTrue(html.contains("You are not authorized to access this URL"), user);
                // The missing statement textarea shows that the query form itself was left out,
                // not just that a message was added to it.
                assertFalse(html.contains("id='statement'"), user);
            }
        }
    }

    @Test
    void pickerSendsTheChosenCustomerAndProbe() throws Exception {
        try (WebClient client = server.browser(alerts, requests, new CollectingAttachmentHandler())) {
            HtmlPage page = server.signIn(client, "admin");
            assertEquals(List.of("Customers", "All Customers", "Acme", "Globex", "Initech (disabled)"), items(page, "customSelection"));

            // The probe selector is opened before the customer entry with value 1 is clicked; that
            // click fills probeSelection with that customer's probes.
            page.<HtmlElement>getHtmlElementById("msp_probeSelect").click();
            page.<HtmlElement>getFirstByXPath("//ul[@id='customSelection']/li[@value='1']").click();
            assertEquals(List.of("Probes", "Acme London", "Acme Berlin", "Acme Paris (disabled)"), items(page, "probeSelection"));

            page.<HtmlElement>getFirstByXPath("//ul[@id='probeSelection']/li[@value='13']").click();
            // getTextContent joins the customer and probe texts with nothing between them, hence
            // "AcmeAcme Berlin".
            assertEquals("AcmeAcme Berlin", page.<DomElement>getFirstByXPath("//div[@class='text']").getTextContent().trim());
            // execute clears requests first and keeps only SubmitQuery query strings, so this list
            // holds exactly the parameters of this one query.
            assertEquals(List.of("selCustomerID=1&regionID=13"), PageServer.execute(client, page, requests, "SELECT 1"));

            page.<HtmlElement>getHtmlElementById("msp_probeSelect").click();
            // Picking the entry with value -1 must reset the region as well; the expected query
            // string has both values at -1.
            page.<HtmlElement>getFirstByXPath("//ul[@id='customSelection']/li[@value='-1']").click();
            assertEquals(List.of("selCustomerID=-1&regionID=-1"), PageServer.execute(client, page, requests, "SELECT 1"));
        }
    }
}
