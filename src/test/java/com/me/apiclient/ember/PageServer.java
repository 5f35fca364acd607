package com.me.apiclient.ember;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.scan.StandardJarScanner;
import org.htmlunit.BrowserVersion;
import org.htmlunit.CollectingAlertHandler;
import org.htmlunit.NicelyResynchronizingAjaxController;
import org.htmlunit.SilentCssErrorHandler;
import org.htmlunit.WebClient;
import org.htmlunit.WebRequest;
import org.htmlunit.WebResponse;
import org.htmlunit.attachment.CollectingAttachmentHandler;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTextArea;
import org.htmlunit.util.WebConnectionWrapper;

/**
 * Runs the built war (target/ROOT) as the root application of a Tomcat 9 in this JVM, in one
 * edition, and drives the page through HtmlUnit, signed in through the sign-in stand-in.
 */
final class PageServer implements AutoCloseable {
    private final Tomcat tomcat = new Tomcat();

    /** edition is the value of the "edition" system property: "msp", "rmm" or null for plain. */
    PageServer(String edition) throws Exception {
        if (edition == null) {
            System.clearProperty("edition");
        } else {
            System.setProperty("edition", edition);
        }
        tomcat.setBaseDir(new File("target/tomcat-" + edition).getAbsolutePath());
        tomcat.setPort(0);
        tomcat.getConnector();
        // Only the war's own jars are scanned, as in the distribution, not this test's class path.
        ((StandardJarScanner) tomcat.addWebapp("", new File("target/ROOT").getAbsolutePath()).getJarScanner()).setScanClassPath(false);
        tomcat.start();
    }

    URL url(String path) throws Exception {
        return new URL("http", "localhost", tomcat.getConnector().getLocalPort(), path);
    }

    /** A browser that keeps its alerts, downloads and the requests that it sends in the lists given. */
    WebClient browser(List<String> alerts, List<WebRequest> requests, CollectingAttachmentHandler downloads) {
        WebClient client = new WebClient(BrowserVersion.CHROME);
        client.getOptions().setThrowExceptionOnFailingStatusCode(false);
        client.setCssErrorHandler(new SilentCssErrorHandler());
        client.setAjaxController(new NicelyResynchronizingAjaxController());
        client.setAlertHandler(new CollectingAlertHandler(alerts));
        client.setAttachmentHandler(downloads);
        new WebConnectionWrapper(client) {
            @Override
            public WebResponse getResponse(WebRequest request) throws java.io.IOException {
                requests.add(request);
                return super.getResponse(request);
            }
        };
        return client;
    }

    /** Signs the user in through the sign-in form and returns the page it leads to. */
    HtmlPage signIn(WebClient client, String user) throws Exception {
        HtmlPage login = client.getPage(url("/apiclient/ember/Login.jsp"));
        HtmlForm form = login.getForms().get(0);
        form.getInputByName("user").type(user);
        HtmlPage page = form.getInputByValue("Sign in").click();
        client.waitForBackgroundJavaScript(5000);
        return page;
    }

    /**
     * Types the statement, clicks Execute and returns the query strings of the requests that the
     * page sent to SubmitQuery, out of those that the browser records in requests.
     */
    static List<String> execute(WebClient client, HtmlPage page, List<WebRequest> requests, String statement) throws Exception {
        page.<HtmlTextArea>getHtmlElementById("statement").setText(statement);
        requests.clear();
        page.<HtmlInput>getFirstByXPath("//input[@value='Execute']").click();
        client.waitForBackgroundJavaScript(5000);
        List<String> sent = new ArrayList<>();
        for (WebRequest request : requests) {
            if (request.getUrl().getPath().equals("/client/api/json/admin/SubmitQuery")) {
                sent.add(String.valueOf(request.getUrl().getQuery()));
            }
        }
        return sent;
    }

    @Override
    public void close() throws Exception {
        tomcat.stop();
        tomcat.destroy();
        System.clearProperty("edition");
    }
}
