/*
 * Starts its own server in the RMM edition inside the one test. try-with-resources closes the
 * browser first and the server after it. The test reads the customer dropdown's options, with
 * disabled ones marked, then selects value 2 and checks that selCustomerID=2 is the only query
 * string sent with a query.
 */
package com.me.apiclient.ember;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.htmlunit.WebClient;
import org.htmlunit.WebRequest;
import org.htmlunit.attachment.CollectingAttachmentHandler;
import org.htmlunit.html.HtmlOption;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlSelect;
import org.junit.jupiter.api.Test;

/** The customer dropdown on RMM central. */
class RmmCentralIT {
    @Test
    void dropdownSendsTheChosenCustomer() throws Exception {
        List<WebRequest> requests = new ArrayList<>();
        try (PageServer server = new PageServer("rmm");
                WebClient client = server.browser(new ArrayList<>(), requests, new CollectingAttachmentHandler())) {
            HtmlPage page = server.signIn(client, "admin");
            HtmlSelect dropdown = page.getHtmlElementById("mspCustomerSelectDB");
            List<String> options = new ArrayList<>();
            for (HtmlOption option : dropdown.getOptions()) {
                options.add(option.getText() + (option.isDisabled() ? " (disabled)" : ""));
            }
            assertEquals(List.of("All Customers", "Acme", "Globex", "Initech (disabled)"), options);

            // Selects the option by its value attribute, 2, rather than by its position in the
            // list.
            dropdown.setSelectedAttribute("2", true);
            assertEquals(List.of("selCustomerID=2"), PageServer.execute(client, page, requests, "SELECT 1"));
        }
    }
}
