/*
 * Checks the page's jobs in the plain edition: the form and its bundle texts, refusal of PUT, the
 * result grid, alerts for empty or failing queries, the CSV export and its quoting, the redirect
 * on an expired session, and the collector parameter. The server starts once with the edition
 * property cleared. Before each test, a new browser signs in as admin, and it is closed after the
 * test. The alert, request and download lists are instance fields. JUnit Jupiter makes a new
 * instance for each test method by default, so each test starts with these lists empty.
 */
package com.me.apiclient.ember;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.htmlunit.HttpMethod;
import org.htmlunit.Page;
import org.htmlunit.WebClient;
import org.htmlunit.WebRequest;
import org.htmlunit.attachment.CollectingAttachmentHandler;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The page's jobs in the plain edition, signed in as the unrestricted administrator. */
class PlainEditionIT {
    private static PageServer server;
    private final List<String> alerts = new ArrayList<>();
    private final List<WebRequest> requests = new ArrayList<>();
    /**
     * Collects what the export button downloads; the export tests read the first and only
     * attachment.
     */
    private final CollectingAttachmentHandler downloads = new CollectingAttachmentHandler();
    private WebClient client;
    private HtmlPage page;

    @BeforeAll
    static void start() throws Exception {
        server = new PageServer(null);
    }

    @AfterAll
    static void stop() throws Exception {
        server.close();
    }

    @BeforeEach
    void signIn() throws Exception {
        client = server.browser(alerts, requests, downloads);
        page = server.signIn(client, "admin");
    }

    @AfterEach
    void closeBrowser() {
        client.close();
    }

    /**
     * Runs a query with this test's browser, page and request list, and returns the query strings
     * sent to SubmitQuery.
     */
    private List<String> execute(String statement) throws Exception {
        return PageServer.execute(client, page, requests, statement);
    }

    @Test
    void administratorGetsTheFormWithTheBundleTexts() {
        String html = page.getWebResponse().getContentAsString();
        assertTrue(page.getUrl().getPath().endsWith("/apiclient/ember/dbQuery.jsp"));
        assertTrue(html.contains("id='statement'"));
        assertTrue(html.contains("value='Execute'"));
        assertTrue(html.contains("value='Export as CSV'"));
        assertTrue(html.contains("alert('Please enter a query to execute.')"));
        // The report header in the page script is built from the bundle's label and value joined
        // with ' : '.
        assertTrue(html.contains("'Report Type'+' : '+'Submit Query'"));
        // The test takes "???" in the output as the sign of a bundle key that did not resolve.
        assertFalse(html.contains("???"));
    }

    @Test
    void putIsRefused() throws Exception {
        // The PUT request goes straight to the page URL. PageServer's browser does not throw on a
        // failing status, so the 405 answer can be read here.
        Page answer = client.getPage(new WebRequest(server.url("/apiclient/ember/dbQuery.jsp"), HttpMethod.PUT));
        assertEquals(405, answer.getWebResponse().getStatusCode());
        assertTrue(answer.getWebResponse().getContentAsString().contains("JSPs only permit GET POST or HEAD"));
    }

    @Test
    void executeShowsTheRowsInTheGrid() throws Exception {
        execute("SELECT id, name FROM Customers ORDER BY id");
        assertEquals("Rows : 3 Columns : 2", page.getElementById("DBCountCaption").asNormalizedText());
        // Only the grid's data rows carry the jqgrow class, so the header row is not counted.
        List<DomElement> rows = page.getByXPath("//table[@id='qryResultList']//tr[contains(@class,'jqgrow')]");
        assertEquals(3, rows.size());
        // asNormalizedText separates cells with a tab, which is turned into a space to compare "id
        // name".
        assertEquals("1 Acme", rows.get(0).asNormalizedText().replace('\t', ' '));
        assertEquals("3 Initech", rows.get(2).asNormalizedText().replace('\t', ' '));
        assertTrue(page.getHtmlElementById("exportCSV").isDisplayed());
    }

    @Test
    void emptyQueryAlertsAndSendsNothing() throws Exception {
        // For an empty statement the page alerts and sends no SubmitQuery request, so the returned
        // list is empty and the result area stays hidden.
        assertTrue(execute("").isEmpty());
        assertEquals(List.of("Please enter a query to execute."), alerts);
        assertFalse(page.getHtmlElementById("resultDiv").isDisplayed());
    }

    @Test
    void rejectedQueryAlertsTheDatabaseMessage() throws Exception {
        execute("SELECT name FROM Nowhere");
        assertEquals(1, alerts.size());
        assertTrue(alerts.get(0).contains("Table \"NOWHERE\" not found"), alerts.get(0));
        assertFalse(page.getHtmlElementById("resultDiv").isDisplayed());
    }

    @Test
    void exportWritesTheReport() throws Exception {
        // WHERE enabled leaves only customers 1 and 2 in the export; Initech is the disabled one.
        execute("SELECT id, name FROM Customers WHERE enabled ORDER BY id");
        page.<HtmlInput>getHtmlElementById("exportCSV").click();
        assertEquals(1, downloads.getCollectedAttachments().size());
        String fileName = downloads.getCollectedAttachments().get(0).getSuggestedFilename();
        String csv = downloads.getCollectedAttachments().get(0).getPage().getWebResponse().getContentAsString();
        // The pattern accepts any run of characters without spaces or colons between the fixed
        // prefix and .csv.
        assertTrue(fileName.matches("Submit_Query_Report_[^ :]+\\.csv"), fileName);
        assertTrue(csv.startsWith("Report Type : Submit Query\r\nQuery : SELECT id, name FROM Customers WHERE enabled ORDER BY id\r\nGenerated On : "), csv);
        // The header lines end in CRLF and are followed by a bare LF before the column row. Every
        // header and cell is wrapped in double quotes.
        assertTrue(csv.contains("\r\n\n\"ID\",\"NAME\"\r\n\"1\",\"Acme\"\r\n\"2\",\"Globex\"\r\n"), csv);
        assertTrue(csv.contains("This report may contain Personal Data."), csv);
    }

    @Test
    void exportDoublesQuotesInCells() throws Exception {
        // The value holds both quotes and a comma. The export must wrap it in quotes and double
        // each inner quote, so the cell reads "say ""hi"", then go".
        execute("SELECT 'say \"hi\", then go' AS note");
        page.<HtmlInput>getHtmlElementById("exportCSV").click();
        String csv = downloads.getCollectedAttachments().get(0).getPage().getWebResponse().getContentAsString();
        assertTrue(csv.contains("\"NOTE\"\r\n\"say \"\"hi\"\", then go\"\r\n"), csv);
    }

    @Test
    void expiredSessionGoesToSignIn() throws Exception {
        // Clearing cookies drops the session cookie, so the server sees no signed-in user on the
        // query, and the page ends up on the sign-in URL.
        client.getCookieManager().clearCookies();
        execute("SELECT 1");
        assertTrue(client.getCurrentWindow().getEnclosedPage().getUrl().getPath().endsWith("/apiclient/ember/Login.jsp"));
    }

    @Test
    void collectorIdIsSentAsCollOpt() throws Exception {
        // A collector id in sessionStorage makes the page send collOpt with the query. In the
        // plain edition that is the only parameter expected.
        page.executeJavaScript("sessionStorage.selectedCollectorID = '7'");
        assertEquals(List.of("collOpt=7"), execute("SELECT 1"));
    }
}
