/*
 * Serves a page where a permitted user types a database statement, posts it to a JSON endpoint and
 * views the returned rows in a paged, filterable grid that can be saved as CSV. _jspService reads
 * session attributes and role data and decides whether to emit the query form or a refusal line.
 * It then streams inline CSS and JavaScript that carry server values into window.OPM for the
 * browser code to read. Five private helpers each write one localized message through a pooled
 * fmt:message tag handler. That pool exists only between _jspInit and _jspDestroy, so the helpers
 * can run only while a request is served in between.
 */
package com.me.apiclient.ember;

import com.adventnet.me.itom.framework.usermgmnt.ITOMAAAUtil;
import com.adventnet.me.opmanager.server.util.UserUtil;
import com.adventnet.nms.util.NmsUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import org.apache.jasper.runtime.HttpJspBase;
import org.apache.jasper.runtime.JspSourceDependent;
import org.apache.jasper.runtime.JspSourceImports;

/**
 * The container calls _jspInit once, then _jspService for each request, then _jspDestroy. The
 * three getters only hand back the fixed sets built in the static blocks below.
 */
public final class dbQuery_jsp extends HttpJspBase
    implements JspSourceDependent,
                 JspSourceImports {
    /**
     * Shared factory that hands out and takes back the PageContext for each request. It also leads
     * to the application context from which the expression factory is taken.
     */
    private static final JspFactory _jspxFactory = JspFactory.getDefaultFactory();
    /**
     * Maps each dependency resource to a last-modified value and is sized for its two entries.
     * getDependants returns this same map object rather than a copy.
     */
    private static Map<String,Long> _jspx_dependants;
    static {
        _jspx_dependants = new HashMap<String,Long>(2);
          _jspx_dependants.put("file:/zoho/build/WH_DIR/Feb_18_2022/OPMUNIFIED/OPMUNIFIED_4774136/OPMUNIFIED_DBUILD/build/OPMANAGER/thirdparty_packages/taglibs/standard/standard_1_1/standard.jar", Long.valueOf(1643865536000L));
          _jspx_dependants.put("jar:file:/zoho/build/WH_DIR/Feb_18_2022/OPMUNIFIED/OPMUNIFIED_4774136/OPMUNIFIED_DBUILD/build/OPMANAGER/thirdparty_packages/taglibs/standard/standard_1_1/standard.jar!/META-INF/fmt-1_0.tld", Long.valueOf(1075183902000L));
    }

    /**
     * Package names reported by getPackageImports; filled once when the class loads and never
     * changed afterwards.
     */
    private static final Set<String> _jspx_imports_packages;
    static {
        _jspx_imports_packages = new HashSet<String>();
        _jspx_imports_packages.add("javax.servlet");
        _jspx_imports_packages.add("javax.servlet.http");
        _jspx_imports_packages.add("javax.servlet.jsp");
    }

    /**
     * Class names reported by getClassImports; filled once at class load, like the package set
     * above.
     */
    private static final Set<String> _jspx_imports_classes;
    static {
        _jspx_imports_classes = new HashSet<String>();
        _jspx_imports_classes.add("com.adventnet.me.opmanager.server.util.UserUtil");
        _jspx_imports_classes.add("java.util.List");
        _jspx_imports_classes.add("com.adventnet.me.opmanager.server.api.APIConstants");
        _jspx_imports_classes.add("com.adventnet.nms.util.NmsUtil");
        _jspx_imports_classes.add("com.adventnet.me.itom.framework.usermgmnt.ITOMAAAUtil");
    }

    /**
     * volatile so that the double-checked locking in _jsp_getExpressionFactory makes a fully built
     * factory visible to other request threads.
     */
    private volatile javax.el.ExpressionFactory _el_expressionfactory;
    /**
     * volatile for the same double-checked publication in _jsp_getInstanceManager. The message
     * helpers read it on every tag release.
     */
    private volatile org.apache.tomcat.InstanceManager _jsp_instancemanager;

    public Map<String,Long> getDependants() {
        return _jspx_dependants;
    }

    public Set<String> getPackageImports() {
        return _jspx_imports_packages;
    }

    public Set<String> getClassImports() {
        return _jspx_imports_classes;
    }

    /**
     * Builds the EL expression factory from the servlet context on first use and returns the
     * cached one afterwards.
     */
    public javax.el.ExpressionFactory _jsp_getExpressionFactory() {
        if (_el_expressionfactory == null) {
            synchronized (this) {
                // A second null check inside the lock stops two threads that both saw null outside
                // it from each building a factory.
                if (_el_expressionfactory == null) {
                    _el_expressionfactory = _jspxFactory.getJspApplicationContext(getServletConfig().getServletContext()).getExpressionFactory();
                }
            }
        }
        return _el_expressionfactory;
    }

    /**
     * Returns the InstanceManager that releaseTag receives in every message helper. It is built
     * lazily from the servlet config with the same two-check pattern.
     */
    public org.apache.tomcat.InstanceManager _jsp_getInstanceManager() {
        if (_jsp_instancemanager == null) {
            synchronized (this) {
                if (_jsp_instancemanager == null) {
                    _jsp_instancemanager = org.apache.jasper.runtime.InstanceManagerFactory.getInstanceManager(getServletConfig());
                }
            }
        }
        return _jsp_instancemanager;
    }

    /**
     * Pool of MessageTag handlers for the form with a key attribute and no body. Each helper
     * borrows one with get and hands it back with reuse.
     */
    private org.apache.jasper.runtime.TagHandlerPool _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody;

    /**
     * Creates the tag pool from the servlet config. It must run before any request, since the
     * helpers call get on this field and would otherwise hit null.
     */
    public void _jspInit() {
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody = org.apache.jasper.runtime.TagHandlerPool.getTagHandlerPool(getServletConfig());
    }

    /**
     * Releases the pooled handlers. After this the message helpers must not be called, because the
     * pool they borrow from is gone.
     */
    public void _jspDestroy() {
        _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.release();
    }

    /**
     * Handles one request. It checks the method, sets up the page context and computes the user's
     * access level. It then streams the whole page, and on any Throwable it tidies the buffer and
     * passes the error to the page's error handling.
     */
    public void _jspService(final javax.servlet.http.HttpServletRequest request, final javax.servlet.http.HttpServletResponse response)
        throws java.io.IOException, javax.servlet.ServletException {

        final java.lang.String _jspx_method = request.getMethod();
        // GET, POST and HEAD pass. Any other method gets 405, except when the request is an error
        // dispatch, so an error page reached from, for example, a PUT still renders.
        if (!"GET".equals(_jspx_method) && !"POST".equals(_jspx_method) && !"HEAD".equals(_jspx_method) && !javax.servlet.DispatcherType.ERROR.equals(request.getDispatcherType())) {
            response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED, "JSPs only permit GET POST or HEAD");
            return;
        }

        javax.servlet.jsp.PageContext pageContext = null;
        javax.servlet.http.HttpSession session = null;
        final javax.servlet.ServletContext application;
        final javax.servlet.ServletConfig config;
        javax.servlet.jsp.JspWriter out = null;
        final java.lang.Object page = this;
        javax.servlet.jsp.JspWriter _jspx_out = null;
        javax.servlet.jsp.PageContext _jspx_page_context = null;


        try {
            // The content type and charset are set before the page context creates its writer, so
            // the UTF-8 charset applies to all the output.
            response.setContentType("text/html; charset=UTF-8");

            // The arguments ask for a session, an 8192-character buffer and autoflush. Because a
            // session is requested, the session variable read from the context below is present
            // for the getAttribute call.
            pageContext = _jspxFactory.getPageContext(this, request, response, null, true, 8192, true);
            _jspx_page_context = pageContext;
            application = pageContext.getServletContext();
            config = pageContext.getServletConfig();
            session = pageContext.getSession();
            out = pageContext.getOut();
            _jspx_out = out;

            out.write("<!DOCTYPE html> ");
            out.write("\n<html>\n    \n    \n\t\n    \n    \n    \n    \n    ");
            
        // Base path of the JSON API. It is printed into window.OPM.apiUrlPattern, and every AJAX
        // URL in the scripts starts with it.
        String apiUrlPattern = "/client/api/json"; //No I18N            
        // Kept as a String because two checks read it differently. The server check only accepts
        // the exact text "true", while the script gets it printed raw, so a missing attribute
        // becomes the JavaScript value null.
        String isAuthorized = (String) request.getSession().getAttribute("isAuthorized"); //No I18N
        String isDemoUser = (String) request.getSession().getAttribute("isDemoUser"); //No I18N
        // Read through the page context's session, which is the same current session that
        // request.getSession() returns on the lines around it.
        String mspUserType = (String) session.getAttribute("userType"); //No I18N
        boolean isMSPCentral = NmsUtil.isMSPCentral;
        boolean isRMMEdition = NmsUtil.isRMMEdition;
        // True only when both flags are set. For example, the RMM edition on a non-central install
        // leaves it false and takes the MSP or plain paths in the scripts.
        boolean isRMMCentral = false;
        if (isRMMEdition && isMSPCentral) {
            isRMMCentral = true;
        }
        // userId must hold a decimal long. A null or non-numeric value makes parseLong throw
        // NumberFormatException, which the outer catch hands to handlePageException, so no page
        // body is shown.
        String userId = (String) request.getSession().getAttribute("userId"); //No I18N
        List<String> roles = UserUtil.getInstance().getRoleListForUser(Long.parseLong(userId));
        // Only the first role counts. An empty list makes get(0) throw IndexOutOfBoundsException,
        // which is handled the same way as a bad userId.
        String roleName = roles.get(0);
        // Administrator status needs all three conditions: the first role is named exactly
        // "Administrator", that name is not a custom role, and checkUserHasAnyPermission returns
        // false for RESTRICTION_PERMISSIONS.
        boolean isAdministrator = roleName.equals("Administrator") && !ITOMAAAUtil.isCustomRole(roleName)
                    && !ITOMAAAUtil.checkUserHasAnyPermission(ITOMAAAUtil.RESTRICTION_PERMISSIONS);
        boolean isAllModuleEnabled = UserUtil.getInstance().isAllModulesEnabled(Long.parseLong(userId));

            // jQuery and its migrate layer load before the jqGrid script and its English locale,
            // since those plugins extend the jQuery object and need it defined first. These assets
            // load for every user, including ones shown the refusal text.
            out.write("\n    <script type=\"text/javascript\" src=\"/apiclient/fluidicv2/javascript/jquery/jquery-3.5.1.min.js\"></script>\n    <script type=\"text/javascript\" src=\"/apiclient/fluidicv2/javascript/jquery/jquery-migrate-3.3.0.min.js\"></script>\n    <script type=\"text/javascript\" src=\"/apiclient/fluidicv2/javascript/plugins/jquery.jqGrid-4.4.4/js/jquery.jqGrid.src.js\"></script>\n    <script type=\"text/javascript\" src=\"/apiclient/fluidicv2/javascript/plugins/jquery.jqGrid-4.4.4/js/i18n/grid.locale-en.js\"></script>\n    <link type=\"text/css\" rel=\"stylesheet\" href=\"/apiclient/fluidicv2/styles/css/plugins/ui.jqgrid.css\">\n    ");
 // The select2 assets load only for MSP central. The scripts call select2() only on RMM central,
 // which is always also MSP central.
 if (isMSPCentral) { 
            out.write("\n        <link type=\"text/css\" rel=\"stylesheet\" href=\"/apiclient/fluidicv2/styles/css/plugins/select2.min.css\">\n        <script src=\"javascript/plugins/select2.min.js\"></script>\n    ");
 } 
            // Inline stylesheet with reset rules first, then layout for the statement box,
            // buttons, grid, result caption and the customer and probe picker. Later rules
            // override the reset.
            out.write("\n    <link type=\"text/css\" rel=\"stylesheet\" href=\"/apiclient/fluidicv2/styles/css/plugins/jquery-ui/jquery-ui-1.10.1.custom.css\">\n\t<style>\n\t  \thtml,body,div,span,applet,object,iframe,h1,h2,h3,h4,h5,h6,p,blockquote,pre,a,abbr,acronym,address,big,cite,code,del,dfn,em,img,ins,kbd,q,s,samp,small,strike,strong,sub,sup,tt,var,b,u,i,center,dl,dt,dd,ol,ul,li,fieldset,form,label,legend,table,caption,tbody,tfoot,thead,tr,th,td,article,aside,canvas,details,embed,figure,figcaption,footer,header,hgroup,menu,nav,output,ruby,section,summary,time,mark,audio,video{margin:0;padding:0;border:0;font-size:100%;font:inherit;vertical-align:baseline;}\n        article,aside,details,figcaption,figure,footer,header,hgroup,menu,nav,section{display:block;}\n        body{line-height:1;}\n        ol,ul{list-style:none;}\n        blockquote,q{quotes:none;}\n        blockquote:before,blockquote:after,q:before,q:after{content:'';content:none;}\n        table{border-collapse:collapse;border-spacing:0;}\n        *,::before,::after{box-sizing:border-box;}\n");
            out.write("        ::before,::after{text-decoration:inherit;vertical-align:inherit}\n        html{cursor:default;line-height:1.5;-moz-tab-size:4;-o-tab-size:4;tab-size:4;-webkit-tap-highlight-color:transparent;-ms-text-size-adjust:100%;-webkit-text-size-adjust:100%;word-break:break-word}\n        html,font{font-family:system-ui,-apple-system,\"Segoe UI\",\"Roboto\",\"Ubuntu\",\"Cantarell\",\"Noto Sans\",sans-serif,\"Apple Color Emoji\",\"Segoe UI Emoji\",\"Segoe UI Symbol\",\"Noto Color Emoji\";}\n        code,kbd,samp,pre{font-family:\"Menlo\",\"Consolas\",\"Roboto Mono\",\"Ubuntu Monospace\",\"Noto Mono\",\"Oxygen Mono\",\"Liberation Mono\",monospace,\"Apple Color Emoji\",\"Segoe UI Emoji\",\"Segoe UI Symbol\",\"Noto Color Emoji\";}\n        body{margin:0;}\n        .opmDbQuery,#resultDiv{float:left;width:100%;height:auto;padding:20px}\n        .opmDbQuery .title{float:left;width:100%;height:auto;font-size:16pt;line-height:12pt;padding:0 0 10px;border-bottom:1px solid #efefef}\n        #statement{background:#f0f0f0;float:left;width:100%;height:80px;font-size:14px;padding:5px 8px;margin:20px 0;border:1px solid #dcdcdc;resize:none;transition:all .3s ease;-ms-transition:all .3s ease;-moz-transition:all .3s ease;-webkit-transition:all .3s ease;-o-transition:all .3s ease}\n");
            out.write("        #statement:hover,#statement:focus{background:#fbfbfb}\n        .opmBtn{background:#45bd7f;float:left;min-width:120px;width:auto;height:auto;font-size:14px;color:#fff;text-align:center;padding:7px 20px;margin:3px;border:0;display:inline-block;cursor:pointer}\n        #resultDiv{padding:20px 0}\n        #DBCountCaption{margin:0 0 20px}\n        .ui-jqgrid .ui-jqgrid-hdiv,.ui-jqgrid-bdiv{border:1px solid #000 !important;border-bottom:0 !important}\n        .ui-jqgrid .ui-jqgrid-hdiv th{background:#b8dbe8;border-right:1px solid #000}\n        .ui-jqgrid-bdiv tr.jqgfirstrow{display:none}\n        .ui-jqgrid-bdiv tr:nth-child(2n){background:#EBF4F7}\n        .ui-jqgrid-bdiv td{padding:5px !important}\n        .ui-jqgrid .ui-jqgrid-pager{float:left;margin:20px 0 0 !important}\n        .ui-jqgrid tr.jqgrow td{word-wrap:break-word;white-space:pre-wrap;white-space:-pre-wrap;white-space:-o-pre-wrap;white-space:normal!important;height:auto;vertical-align:text-top;padding-top:2px;padding-bottom:3px;}\n        #qryResultList{overflow: hidden;}\n");
            out.write("        .svgIcon{display:inline-block;}\n        /*! Customer Probe Select Starts */\n        .svgIcon svg {width: 100%;height: 100%;}\n        body, body *{scrollbar-color: #888 #fafafa; scrollbar-width:thin;}\n        body::-webkit-scrollbar-track, body  *::-webkit-scrollbar-track{background-color: #fafafa;}\n        body::-webkit-scrollbar, body  *::-webkit-scrollbar{width: 10px;background-color: #fafafa;height: 10px;}\n        body::-webkit-scrollbar-thumb, body  *::-webkit-scrollbar-thumb{background-color: #888;border:2px solid #fafafa;border-radius: 10px;}\n        .selectCustProbe{display:inline-block;float:left;-webkit-user-select:none;-moz-user-select:none;-ms-user-select:none;user-select:none;position: relative;}\n        .selectCustProbe__label{height:34px;display:-webkit-box;display:-ms-flexbox;display:flex;-webkit-box-align:center;-ms-flex-align:center;align-items:center;background-color:#d4d4d4;border-radius:4px;padding:4px 40px 4px 6px;margin-top:8px;line-height:1;border:1px solid #d4d4d4;position:relative;cursor:pointer;color:#212121}\n");
            out.write("        .selectCustProbe__label:hover{border-color:rgba(125,125,125,.2)}\n        .selectCustProbe__label:after{position:absolute;content:'';border:4px solid transparent;border-top-color:#7d7d7d;border-bottom-width:0;right:8px}\n        .selectCustProbe__label .text{font-weight:700;font-size:13px;max-width:200px;min-width:70px;white-space:nowrap;overflow:hidden;-o-text-overflow:ellipsis;text-overflow:ellipsis}\n        .selectCustProbe__label .text>span{display:block;font-family:;font-size:11px;white-space:nowrap;overflow:hidden;-o-text-overflow:ellipsis;text-overflow:ellipsis}\n        .selectCustProbe__label .text>span{display:block;font-size:11px;white-space:nowrap;overflow:hidden;-o-text-overflow:ellipsis;text-overflow:ellipsis;line-height :12px}\n        .selectCustProbe__label .selectCustProbe__icon{background-color:#483636;border-radius:4px;padding:4px;margin-right:12px}\n        .selectCustProbe__label .selectCustProbe__icon .svgIcon{fill:#fff;width:16px;height:16px;line-height:1}\n        .selectCustProbe.active .selectCustProbe__label{border-color:rgba(125,125,125,.2)}\n");
            out.write("        .selectCustProbe.active .selectCustProbe__DD{display:block}\n        .selectCustProbe.selected .selectCustProbe__icon{background-color:#145633}\n        .selectCustProbe.selected .selectCustProbe__label{border-color:rgba(39,169,101,.3);background-color:rgba(39,169,101,.1)}\n        .selectCustProbe__DD{display:none;position:absolute;top:50px;width:300px;border-radius:4px;background-color:#fff;-webkit-box-shadow:0 10px 20px rgba(125,125,125,.3);box-shadow:0 10px 20px rgba(125,125,125,.3);padding-bottom:4px}\n        .selectCustProbe__DD .heading{pointer-events:none;font-weight:700;color:#000}\n        .selectCustProbe__DD .selectCustProbe__title{color:#7d7d7d;padding:8px 12px;border-bottom:1px solid #e2e2e2}\n        .selectCustProbe__DD .selectCustProbe__wrapper{display:-webkit-box;display:-ms-flexbox;display:flex;-webkit-box-align:start;-ms-flex-align:start;align-items:flex-start;height:200px;position:relative}\n        .selectCustProbe__DD .selectCustProbe__wrapper:after{content:'';position:absolute;width:1px;height:204px;top:0;left:50%;background-color:#e2e2e2}\n");
            out.write("        .selectCustProbe__DD .selectCustProbe__customer,.selectCustProbe__DD .selectCustProbe__probe{display:inline-block;width:50%;max-height:200px;overflow:auto}\n        .selectCustProbe__DD ul li{padding:4px 8px 4px 12px;cursor:pointer;color:#444;line-height:1.5}\n        .selectCustProbe__DD ul li:hover{background-color:rgba(39,169,101,.2)}\n        .selectCustProbe__DD ul li.active{color:#145633;font-weight:700;background-color:rgba(39,169,101,.2)}\n        .selectCustProbe__DD ul li.disabled{opacity:.5;cursor:not-allowed}\n        .selectCustProbe__DD ul li.disabled:hover{background-color:transparent}\n        .select2__green__DD .select2-container--default{padding-top:3px}\n        .select2__green__DD .select2-container--default .select2-dropdown{border-color:transparent;border-radius:4px;-webkit-box-shadow:0 5px 20px rgba(0,0,0,.2);box-shadow:0 5px 20px rgba(0,0,0,.2);contain:content}\n        .select2__green__DD .select2-container--default .select2-search--dropdown .select2-search__field{border-color:#e2e2e2;border-radius:3px}\n");
            out.write("        .select2__green__DD .select2-container--default .select2-results__option{cursor:pointer;font-size:12px}\n        .select2__green__DD .select2-container--default .select2-results__option[aria-disabled=true]{cursor:not-allowed}\n        .select2__green__DD .select2-container--default .select2-results__option[aria-selected=true]{background-color:#d9f6e7}\n        .select2__green__DD .select2-container--default .select2-results__option[aria-selected=true].select2-results__option--highlighted{background-color:#d9f6e7}\n        .select2__green__DD .select2-container--default .select2-results__option--highlighted[aria-selected]{background-color:#e2e2e2;color:#212121}\n        .select2__green__DD .select2-container--default .select2-results__group{padding-top:0;padding-bottom:1px}\n        /*! Customer Probe Select Ends */\n        /* <---------- select2 starts */\n        .selBox{position:relative; width: 170px; margin-top: 40px;}\n        .selBox select{width:100%;height:33px}\n        .selBox > div,.selBox > div .select2-container,.selBox > div .select2-container .selection,.selBox > div .select2-container .selection .select2-selection,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container{float:left;width:100% !important;height:33px}\n");
            out.write("        .selBox > div .select2-container,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container{background:#f0f0f0;text-align:left;padding:0;border:1px solid #dcdcdc;transition:all .3s ease;-ms-transition:all .3s ease;-moz-transition:all .3s ease;-webkit-transition:all .3s ease;-o-transition:all .3s ease}\n        .selBox > div .select2-container:hover,.selBox > div .select2-container.select2-container--focus,.selBox > div .select2-container.select2-container--open,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container:hover,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container.select2-container--focus,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container.select2-container--open{background:#fbfbfb}\n        .selBox > div .select2-container .selection,.selBox > div .select2-container .selection .select2-selection,.selBox > div .select2-container .selection .select2-selection .select2-selection__rendered,.selBox > div .select2-container .selection .select2-selection .select2-selection__arrow,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .selection,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .selection .select2-selection,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .selection .select2-selection .select2-selection__rendered,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .selection .select2-selection .select2-selection__arrow{background:none;padding:0;border:0}\n");
            out.write("        .selBox > div .select2-container .selection .select2-selection,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .selection .select2-selection{padding:5px 30px 5px 8px;border-radius:0;position;relative}\n        .selBox > div .select2-container .selection .select2-selection .select2-selection__rendered,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .selection .select2-selection .select2-selection__rendered{width:100%;height:100%;font-size:14px;line-height:1.3;display:block}\n        .selBox > div .select2-container .selection .select2-selection .select2-selection__arrow,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .selection .select2-selection .select2-selection__arrow{width:30px;height:32px;border-left:1px solid #dcdcdc;top:-1px;right:0}\n        .selBox > div .select2-container .dropdown-wrapper,.ui-jqgrid-view .ui-jqgrid-hdiv th div .select2-container .dropdown-wrapper{display:none}\n        .select2-container .select2-dropdown{background:#fbfbfb;min-width:100px !important;font-size:14px;line-height:1.3;border-color:#dcdcdc;border-radius:0}\n");
            // Opens the script block by creating window.OPM, the object that all later script
            // functions and the trailing script read. The values that follow are printed straight
            // from Java.
            out.write("        .select2-container--default .select2-results__group{font-weight:bold;background-color:#E7E8E8}\n        .select2-container--default .select2-selection--single .select2-selection__placeholder{background:none;width:100%;font-size:14px;line-height:1.3;white-space:nowrap;text-overflow:ellipsis;border:0;overflow:hidden;display:block}\n        /* select2 ends ----------> */\n  \t</style>\n  \t<script>\n        window.OPM = {};\n        window.OPM.apiUrlPattern = \"");
            out.print(apiUrlPattern);
            // Java booleans print as bare true or false, so the script gets real booleans it can
            // test directly.
            out.write("\"; // No I18N\n        window.OPM.isMSPCentral = ");
            out.print(isMSPCentral);
            out.write(";      \n        window.OPM.isRMMCentral = ");
            out.print(isRMMCentral);
            out.write(";\n        window.OPM.mspUserType = \"");
            // Printed inside quotes, so a missing userType becomes the string "null". That string
            // never equals "Customer", so such a user is not refused by that test.
            out.print(mspUserType);
            out.write("\"; //No I18n\n        window.OPM.isAuthorized = ");
            // Printed without quotes, so the text "true" becomes the boolean true and a missing
            // attribute becomes null, which the trailing script treats as false.
            out.print(isAuthorized);
            // readCsrfToken splits document.cookie on ';', strips leading spaces from each piece
            // and returns the text after "name=", or "" if nothing matches. For example, "a=1;
            // opmcsrfcookie=xyz" yields "xyz". executeQuery then reads the textarea and shows the
            // result area.
            out.write(";\n        function readCsrfToken(name)\n        {\n            var ca = document.cookie.split(';');\n            var nameEQ = name + \"=\";\n            for(var i=0; i < ca.length; i++) {\n                var c = ca[i];\n                while (c.charAt(0)==' '){\n    \t            c = c.substring(1, c.length);\n                }\n                if (c.indexOf(nameEQ) == 0){\n    \t            return c.substring(nameEQ.length, c.length);\n                }\n            }\n            return \"\";\n        }\n\n        function executeQuery()\n        {\n            var qry = $('#statement').val(); //No I18N\n            $('#DBCountCaption').show();\n            $('#resultDiv').show();\n\n            if( qry == \"\" ) {\n                alert('");
            // The localized empty-statement message is printed inside the alert's single quotes. A
            // true return means the tag asked to skip the page, so writing stops and the page ends
            // partway through the script.
            if (_jspx_meth_fmt_005fmessage_005f0(_jspx_page_context))
                return;
            // The query URL gets its scope from the first matching case. A collector id in
            // sessionStorage wins. Otherwise RMM central adds the dropdown's customer, defaulting
            // to '-1'. Otherwise MSP central adds the customer and region kept in window.OPM. The
            // grid is unloaded first so each run starts with a fresh table.
            out.write("');\n                $('#resultDiv').hide();\n                $(\"#exportCSV\").hide();\n                return false;\n            }\n\n            $(\"#DBCountCaption\").html(\"\");\n            $(\"#qryResultList\").jqGrid(\"GridUnload\"); //No I18N\n\n            var apiURL = window.OPM.apiUrlPattern + '/admin/SubmitQuery'; //No I18N\n\n            if(sessionStorage !== undefined && sessionStorage.selectedCollectorID !== undefined) {\n                apiURL += \"?collOpt=\"+sessionStorage.selectedCollectorID; //No I18N\n            }\n            else if(window.OPM.isRMMCentral){            \n                var selectedCustomerID = $('#mspCustomerSelectDB').val();\n                selectedCustomerID = selectedCustomerID ? selectedCustomerID : '-1'\n                apiURL += \"?selCustomerID=\" + selectedCustomerID; //No I18N\n            }\n            else if(window.OPM.isMSPCentral){            \n                var selectedCustomerID = window.OPM.selCustomerID;\n                var selectedRegionID = window.OPM.selRegionID;\n                selectedCustomerID = selectedCustomerID ? selectedCustomerID : '-1'\n");
            // When the customer is '-1' the region is forced to '-1'. For example, MSP central
            // with nothing picked sends selCustomerID=-1&regionID=-1. The statement goes as form
            // field query with a CSRF header built from the cookie. A non-empty data array reveals
            // the export button.
            out.write("                selectedRegionID = window.OPM.selRegionID = selectedCustomerID == '-1'? '-1' : window.OPM.selRegionID ; \n                apiURL += \"?selCustomerID=\" + selectedCustomerID +'&regionID=' + selectedRegionID; //No I18N\n            }\n\n            $.ajax({\n                url: apiURL,\n                type: 'POST', //No I18N\n                headers: {\n\t\t            'X-ZCSRF-TOKEN':'opmcsrftoken='+readCsrfToken('opmcsrfcookie') //No I18N\n\t            },\n                data:{'query':qry},//No I18N\n                success: function(response)\n                {\n                    var rowCnt=0;\n                    var message = \"\";\n                    $(\"#exportCSV\").hide();\n                    if(response.data !== undefined && response.data.length!==0) {    \n                        rowCnt = response.data.length;\n                        $('.opmQueryExecute').hide();\n                        $('.opmQueryFieldbtn').show();\n                        $(\"#exportCSV\").show();\n                    }\n                    if (response.error !== undefined) {\n");
            // Each header shows the column name in upper case, while the model keys the column by
            // its lower-case name, and cells are looked up by that key. For example, column
            // DeviceName is headed DEVICENAME and keyed devicename. An error object in the
            // response alerts and hides the results instead.
            out.write("                        alert(response.error.message); \n                        $('#DBCountCaption').hide();\n                        $('#resultDiv').hide();\n                        return;\n                    } \n\n                    var colNames = [];\n                    var colModel = [];\n                    var cnt = 0;\n                    var captionTitle = \"\";\n                    for(var i=0;i<response.columnNames.length;i++) {\n                        colNames.push(response.columnNames[i].toUpperCase());\n                        colModel.push({'name':response.columnNames[i].toLowerCase(),'index':response.columnNames[i].toLowerCase()}); //No I18N\n                        cnt++;\n                    }\n                    captionTitle = \"<div><span style='font:20px BitterRegular'>Rows  : \"+rowCnt+\"  Columns :  \"+cnt+\"</span></div>\"; //No I18N\n                    $(\"#DBCountCaption\").html(captionTitle);\n                    $(\"#qryResultList\").jqGrid({\n                        datatype: \"local\", //No I18N\n                        data: response.data,\n");
            // rowList ends with rowCnt so the pager can show every row on one page; 250 rows gives
            // the choices 100, 200, 300, 500, 1000 and 250. autoencode escapes cell markup. The
            // filter toolbar does a contains match on each keystroke, not only on Enter.
            out.write("                        colNames:colNames,\n                        colModel:colModel,\n                        rowNum:100,\n                        height:'auto',//No I18N\n                        shrinkToFit: true,\n                        forceFit:true,\n                        repeatitems:false,\n                        searchOption:true,\n                        columnChooser:true,\n                        toggleSearch:true,\n                        rowList:[100,200,300,500,1000,rowCnt],\n                        loadonce: true,\n                        pager:'#qryResultPager',//No I18N\n                        search:true,\n                        toolbar:[true,\"top\"],\n                        caption:\"\",\n                        ignoreCase: true,\n                        autoencode: true\n                    });\n\n                    $(\"#qryResultList\").jqGrid('filterToolbar',{ stringResult: true, searchOnEnter: false, defaultSearch: 'cn'});//No I18N\n                    $(\"#qryResultList\")[0].toggleToolbar();\n                    $(\".ui-search-toolbar\").show();\n");
            // A 401 answer sends the browser to the login page. opm_generateCSV falls back to
            // 'Grid Data' for a blank caption. It then drops every column whose first-row value
            // opm_isHTML judges to be markup.
            out.write("                },\n                statusCode: {\n                    401: function(){\n                        window.location.href=\"/apiclient/ember/Login.jsp\";\n                    }\n                }\n            });\n        }\n\n        function opm_generateCSV(grid,captionTitle,file,isReturnCSVData) {\n            if(captionTitle===undefined||captionTitle===null||captionTitle===\"\") {\n                captionTitle='Grid Data';// No I18N\n            }\n            var mymodel = grid.getGridParam('colModel');//No I18N\n            var arrData = grid.jqGrid('getRowData');//No I18N\n            var headers=grid.jqGrid(\"getGridParam\", \"colNames\");//No I18N\n            var fileName=(file == undefined)?captionTitle:file;\n            var ReportTitle=captionTitle\n            var CSV = '';   //No I18N\n            var excludeColumns=[];\n            var includeColumns=[];\n\n            CSV += ReportTitle + '\\r\\n\\n';//No I18N\n\n            for (var colName in arrData[0]) {\n                if(opm_isHTML(arrData[0][colName])) {\n                    excludeColumns.push(colName);\n");
            // The header row keeps only visible, non-markup headers. includeColumns records their
            // names in header order, and every data row is written in that same order. slice(0,
            // -1) removes the trailing comma.
            out.write("                }\n            }\n\n            if (true) {\n                var row = \"\";//No I18N\n                if(headers) {\n                    for (var i = 0; i < headers.length; i++) {  \n                        if(!mymodel[i].hidden && excludeColumns.indexOf(mymodel[i].name) < 0 && !opm_isHTML(headers[i])) {  \n                            row +='\"' + headers[i] + '\",'; //No I18N\n                            includeColumns.push(mymodel[i].name);\n                        }else {  \n                            excludeColumns.push(mymodel[i].name);\n                        }   \n                    }\n                }\n                row = row.slice(0, -1);     \n                CSV += row + '\\r\\n';//No I18N\n            }\n\n            var exclude='<span class=\"pointer\">';//No I18N\n            var exclude1=\"<a href=\";//No I18N\n            for (var i = 0; i < arrData.length; i++) {\n                var row = \"\";//No I18N\n\n                for (var j=0; j<includeColumns.length; j++) {\n                    var toinsert=arrData[i][includeColumns[j]];\n");
            // Each cell is quoted with inner quotes doubled, so He said "hi" becomes "He said
            // ""hi""". Cells holding the pointer span or an anchor are reduced to their trimmed
            // text. With isReturnCSVData the string is returned instead of saved.
            // opm_saveAsCSVFile alerts on empty input, then appends blank lines and a notice.
            out.write("\n                    if(toinsert.indexOf(exclude)>-1) {\n                        var html = $.parseHTML(toinsert);\n                        row += '\"' + $(html).text().trim().replace(/\"/g,'\"\"') + '\",';//No I18N\n                    }else if(toinsert.indexOf(exclude1)>-1) {\n                        var html = $.parseHTML(toinsert);\n                        row += '\"' + $(html).text().trim().replace(/\"/g,'\"\"') + '\",';//No I18N\n                    }else {\n                        row += '\"' + toinsert.replace(/\"/g,'\"\"') + '\",';//No I18N\n                    }\n                }\n                row = row.slice(0, -1); \n                CSV += row + '\\r\\n';//No I18N\n            }\n\n            if(isReturnCSVData) {\n                return CSV;\n            }\n            opm_saveAsCSVFile(CSV,fileName);\n        }\n\n        function opm_saveAsCSVFile(csvData,fileName) {\n\n            if (csvData == '') { //No I18N\n                alert('Invalid data'); //No I18N\n                return;\n            }\n\n            csvData+='\\r\\n\\r\\n\\r\\n\\r\\n\\r\\n\\r\\n\\r\\n'; //No I18N\n            csvData+='\"*************************************************************** Note :  ***********************************************************************\"\\r\\n'; //No I18N\n");
            // The save route depends on the browser. One branch, picked by navigator.appName,
            // writes to a new window with a 'sep=,' first line and runs the SaveAs command.
            // Another uses msSaveBlob when it exists. Otherwise a data: URI link is used.
            out.write("            csvData+='\"*  This report may contain Personal Data. Please exercise due care while sharing this report to someone.     *\"\\r\\n'; //No I18N\n            csvData+='\"***********************************************************************************************************************************************\"\\r\\n'; //No I18N\n\n            fileName = fileName+'.csv'; //No I18N\n\n            if (navigator.appName == \"Microsoft Internet Explorer\") { //No I18N\n                var oWin = window.open();\n                oWin.document.write('sep=,\\r\\n' + csvData);//No I18N\n                oWin.document.close();\n                oWin.document.execCommand('SaveAs',true,fileName); //No I18N\n                oWin.close();\n            }else if(navigator.msSaveBlob !== undefined) {\n                var blobObject = new Blob([csvData]); \n                window.navigator.msSaveBlob(blobObject,fileName);\n            }else {\n                var link = document.createElement(\"a\");    //No I18N\n                link.href = 'data:text/csv;charset=utf-8,'+encodeURIComponent(csvData); //No I18N\n");
            // The link is hidden, added, clicked and removed. opm_isHTML returns false for the
            // pointer span and anchor markers, so those columns stay in the CSV and are turned
            // into text. Otherwise it returns true once any element node is parsed. exportToCSV
            // splits the locale date string on ", ".
            out.write("                link.style = \"visibility:hidden\";//No I18N\n                link.download = fileName;\n                document.body.appendChild(link);\n                link.click();\n                document.body.removeChild(link);\n            }\n        }\n\n        function opm_isHTML(str) {\n            var a = document.createElement('div');// No I18N\n            a.innerHTML = str;\n            var exclude='<span class=\"pointer\">';// No I18N\n            var exclude1=\"<a href=\";// No I18N\n            if(str.indexOf(exclude)>-1) {\n                return false;\n            }\n            else if(str.indexOf(exclude1)>-1) {\n                return false;\n            }\n            for (var c = a.childNodes, i = c.length; i--; ) {\n                if (c[i].nodeType == 1) {\n                    return true;\n                } \n            }\n            return false;\n        }\n\n        function exportToCSV() {\n            var date = new Date().toLocaleString().split(\", \");\n            var fileName = date[0];\n            if(date[1] !== undefined){\n");
            // The file name is the locale date and time joined by a space. Colons and spaces then
            // become underscores: a time part of "10:05:03 AM" ends up as "10_05_03_AM", after
            // "Submit_Query_Report_" and the date.
            out.write("                fileName = fileName + ' ' + date[1];\n            }\n            var reportHeader = '");
            // The first report header line joins two localized messages with ' : ', and each
            // message is printed inside a JavaScript single-quoted string.
            if (_jspx_meth_fmt_005fmessage_005f1(_jspx_page_context))
                return;
            out.write("'+' : '+'");
            // Second half of the first header line. The same early stop applies if the tag asks to
            // skip the page.
            if (_jspx_meth_fmt_005fmessage_005f2(_jspx_page_context))
                return;
            out.write("'+'\\r\\n'; //No I18N\n            reportHeader += '");
            // The second header line pairs a localized label with the statement currently in the
            // textarea, not necessarily the one that filled the grid.
            if (_jspx_meth_fmt_005fmessage_005f3(_jspx_page_context))
                return;
            out.write("'+' : '+$('#statement').val()+'\\r\\n'; //No I18N\n            reportHeader += '");
            // The third header line pairs a localized label with the date and time text. It ends
            // with a blank line, so the rows start after a gap.
            if (_jspx_meth_fmt_005fmessage_005f4(_jspx_page_context))
                return;
            // The header goes to opm_generateCSV as its caption. selectCustomerList clears the
            // active marks and old probe items. '-1' resets both ids, labels the picker All
            // Customers and closes it. Any other value is looked up in mspCustomerNameList.
            out.write("'+' : '+fileName+'\\r\\n\\r\\n'; //No I18N\n            opm_generateCSV($('#qryResultList'),reportHeader,\"Submit_Query_Report_\"+(fileName.replace(/:/g,\"_\")).replace(/ /g,\"_\"));//No I18N\n        }\n        function selectCustomerList(value){\n            $('#customSelection').find('li').removeClass('active');\n            $('#probeSelection').find('li').removeClass('active');\n            $('#probeSelection').find('.probeList').remove();\n            if(value == \"-1\") {\n                window.OPM.selCustomerID = '-1';\n                window.OPM.selRegionID = '-1'; \n                $('#customSelection').find('li[value=\"'+ value +'\"]').addClass('active');\n                $('.text').attr(\"value\",\"-1\").text(\"All Customers\"); //No I18N\n                $('.selectCustProbe').removeClass('active');\n                $('#header').removeClass('selectCustProbe-opened');\n            }\n            else {\n                $.each(window.OPM.mspCustomerNameList, function(index, obj) {\n                    if(value == obj.CustomerID) {\n                        $('#customSelection').find('li[value=\"'+ value +'\"]').addClass('active');\n");
            // An enabled customer's probes are listed with enabled ones first, which get a click
            // handler, and disabled ones after, which get none. For example, probes A (on), B
            // (off) and C (on) list as A, C, B.
            out.write("                            if(obj.CustomerStatus) {\n                            $.each(obj.ProbeInfo, function(key, val) {\n                                if(val.ProbeStatus) {\n                                    $('#probeSelection').append($('<li class = \"probeList\" onclick=selectProbeList(\"'+ val.RegionID +'\",\"'+ value +'\")></li>').attr(\"value\",val.RegionID).text(val.ProbeName)) //No I18N\n                                }\n                            });\n                            $.each(obj.ProbeInfo, function(key, val) {\n                                if(!val.ProbeStatus) {\n                                    $('#probeSelection').append($('<li class = \"disabled probeList\" title=\"Probe is Disabled\"></li>').attr(\"value\",val.RegionID).text(val.ProbeName)) //No I18N\n                                }\n                            });\n                        } \n                    }\n                });\n            } \n        }\n        function selectProbeList(probeid,custid) {\n             $('#probeSelection').find('li').removeClass('active');\n");
            // selectProbeList marks the probe and sets the label to the customer name with the
            // probe name in a span. It stores both ids, which the next executeQuery sends, and
            // then closes the dropdown.
            out.write("             $('#probeSelection').find('li[value=\"'+ probeid +'\"]').addClass('active');\n             $.each(window.OPM.mspCustomerNameList, function(index, obj) {\n                if(custid == obj.CustomerID) {\n                    $('.text').attr(\"value\",obj.CustomerID).text(obj.CustomerName); //No I18N\n                    $.each(obj.ProbeInfo, function(key, val) {\n                        if(probeid == val.RegionID) {\n                            $('.text').append($('<span></span>').text(val.ProbeName));\n                        }\n                    });\n                }\n            });\n            window.OPM.selRegionID = probeid;\n            window.OPM.selCustomerID = custid;\n            $('.selectCustProbe').removeClass('active');\n            $('#header').removeClass('selectCustProbe-opened');\n        }\n    </script>\n    \t<body class='select2__green__DD'>\n    \t\t ");
 // The form is written only when every test holds: isAuthorized is exactly "true", the user is an
 // administrator, all modules are enabled, there is no demo-user attribute, and the user is not a
 // Customer-type user on MSP central. Any failure writes the refusal line instead.
 if (isAuthorized != null && isAuthorized.equals("true") && isAdministrator && isAllModuleEnabled
                && isDemoUser == null && (!(isMSPCentral && "Customer".equals(mspUserType)))) { 
            out.write("\n                <div class='opmDbQuery'>\n                    <div class='title'>Submit Query</div>");
            // The RMM customer dropdown starts hidden with only the '-1' All Customers option. The
            // trailing script shows it and appends the customers.
            out.write("\n                    <div class='selBox CustomerDropdown' style=\"display: none\">\n                        <div>\n                            <select id=\"mspCustomerSelectDB\" class=\"select2\">\n                                <option value='-1'>All Customers</option>");
            // The customer and probe picker starts hidden. The trailing script shows it on MSP
            // central when RMM central is false.
            out.write("\n                            </select>\n                        </div>\n                    </div>\n                    <div class=\"selectCustProbe\" style=\"display: none\">\n                        <div class=\"selectCustProbe__label\" id=\"msp_probeSelect\">\n                            <div class=\"selectCustProbe__icon\">\n                                <em class=\"svgIcon size24\"><svg id=\"cube\" viewBox=\"0 0 84.24 97.224\"><path d=\"M82.66 23.144L43.69.414a3.038 3.038 0 00-1.82-.4 3.248 3.248 0 00-1.34.4L1.58 23.144A3.157 3.157 0 000 25.904v45.45a3.176 3.176 0 001.58 2.72l38.96 22.73a3.168 3.168 0 001.58.42 3.205 3.205 0 001.59-.42l38.95-22.73a3.155 3.155 0 001.58-2.72v-45.44a3.161 3.161 0 00-1.58-2.77zm-43.7 65.4L6.33 69.524v-38.16l32.63 19.05zm3.16-43.61L9.44 25.864l32.68-19.03 32.68 19.03zm35.79 24.59l-32.63 19.02v-38.13l32.63-19.05z\"></path></svg></em> ");
            out.write("\n                            </div>\n                            <div class=\"text\">\n                            </div>\n                        </div>\n                        <div class=\"selectCustProbe__DD\">\n                            <div class=\"selectCustProbe__title\">Select Customer and Probe</div> ");
            out.write("\n                            <div class=\"selectCustProbe__wrapper\">\n                                <div class=\"selectCustProbe__customer\">\n                                    <ul class=\"selctCustomerProbe__list\" id=\"customSelection\">\n                                        <li class=\"heading\">Customers</li>");
            out.write("\n                                    </ul>\n                                </div>\n                                <div class=\"selectCustProbe__probe\">\n                                    <ul class=\"selctCustomerProbe__list\" id=\"probeSelection\">\n                                        <li class=\"heading\">Probes</li>");
            // executeQuery and exportToCSV read the textarea with id statement. The export button
            // stays hidden until a query returns at least one row.
            out.write("\n                                    </ul>\n                                </div>\n                            </div>\n                        </div>\n                    </div>\n                    <textarea name='query' cols='180' id='statement'></textarea>\n                    <input type='button' value='Execute' class='opmBtn' onclick='executeQuery();'>\n                    <input type='button' value='Export as CSV' id=\"exportCSV\" class='opmBtn' style=\"display:none\" onclick='exportToCSV();'>\n                    <div id='resultDiv' style='display:none'>\n                        <h4 id='DBCountCaption'></h4>\n                        <div>\n                            <div id=\"qryResultPager\"></div>\n                            <table border=\"1\" cellspacing=\"0\" cellpadding=\"\" width=\"100%\" class=\"dbBorder1\" align=\"center\" id=\"qryResultList\"><tr><td/></tr></table>\n                        </div>\n                    </div>\n                </div>\n            ");
 } else { 
            // Refusal branch. The script functions above and the trailing script are still
            // written, but the elements they target are absent.
            out.write("\n                <div class='opmDbQuery'>\n                    <div style=\"text-align: center; font-size: 18px\">You are not authorized to access this URL</div>");
            out.write("\n                </div>\n            ");
 } 
            // The trailing script runs only when isAuthorized is truthy, the user type is not
            // "Customer" and MSP central is set. On RMM central it shows the dropdown, applies
            // select2 and fetches customer names, appending disabled customers after enabled ones
            // as unselectable options.
            out.write("\n        </body>\n        <script>\n            if(window.OPM.isAuthorized && window.OPM.mspUserType !== \"Customer\" && window.OPM.isMSPCentral) {\n                if(window.OPM.isRMMCentral) {\n                    $('.CustomerDropdown').show();\n                    $('#mspCustomerSelectDB').select2();\n                    $.ajax({\n                        url: window.OPM.apiUrlPattern + '/admin/listCustomerNames?selCustomerID=-1&regionID=-1', //No I18N\n                        type: 'GET', //No I18N\n                        headers: {\n                            'X-ZCSRF-TOKEN':'opmcsrftoken='+readCsrfToken('opmcsrfcookie') //No I18N\n                        },\n                        success: function(response) {\n                            if (response.error) {\n                                opm_infoMsgs(\"errorMsg\", response.error.message); //No I18N\n                                return;\n                            }\n                            $.each(response, function(index, obj) {\n                                if(obj.CustomerStatus) {            \n");
            // The non-RMM MSP branch starts with both ids at '-1' and the label reading All
            // Customers. It seeds the customer list with an active All Customers item.
            out.write("                                    $('#mspCustomerSelectDB').append($(\"<option></option>\").attr(\"value\", obj.CustomerID).text(obj.CustomerName));                \n                                }\n                            });\n                            $.each(response, function(index, obj) {\n                                if(!obj.CustomerStatus) {            \n                                    $('#mspCustomerSelectDB').append($(\"<option class='disabled' title='Customer is Disabled' disabled></option>\").attr(\"value\", obj.CustomerID).text(obj.CustomerName));                \n                                }\n                            });\n                        }\n                    });\n                }  \n                else {\n                    $(\".selectCustProbe\").show();\n                    window.OPM.selCustomerID = '-1';\n                    window.OPM.selRegionID = '-1'; \n                    $('.text').attr('value','-1').text(\"All Customers\"); //No I18N\n                    $('#customSelection').append($('<li class=\"customerList\" onclick=selectCustomerList(\"-1\")></li>').addClass('active').attr(\"value\",\"-1\").text(\"All Customers\")) //No I18N\n");
            // Clicking the label toggles the dropdown. Opening it reruns selectCustomerList for
            // the stored customer, so the probe list matches it, and then re-marks the stored
            // customer and probe.
            out.write("                    $('.selectCustProbe').removeClass('selected');\n                    $(\"#msp_probeSelect\").on(\"click\", function() {\n                        if($('.selectCustProbe').hasClass('active')){\n                            $('.selectCustProbe').removeClass('active');\n                            $('#header').removeClass('selectCustProbe-opened');\n                        } else if(!$('.selectCustProbe').hasClass('disabledBlock')){\n                            selectCustomerList(window.OPM.selCustomerID);\n                            $('#customSelection').find('li[value=\"'+ window.OPM.selCustomerID +'\"]').addClass('active');\n                            $('#probeSelection').find('li[value=\"'+ window.OPM.selRegionID +'\"]').addClass('active');\n                            $('#header').addClass('selectCustProbe-opened');\n                            $('.selectCustProbe').addClass('active');\n                        }\n                    });\n                    $('html').click(function(e){\n                        if(!$(e.target).closest('.selectCustProbe,.selectCustProbe__DD,selectCustProbe__label').length){\n");
            // A click anywhere outside the picker closes it. A second listCustomerNames request
            // then fills the picker's customer list.
            out.write("                            $('#header').removeClass('selectCustProbe-opened');\n                            $('.selectCustProbe').removeClass('active');\n                            $('.selectCustProbe__customer li').removeClass('active');\n                        }\n                    });\n                    $.ajax({\n                        url: window.OPM.apiUrlPattern + '/admin/listCustomerNames?selCustomerID=-1&regionID=-1', //No I18N\n                        type: 'GET', //No I18N\n                        headers: {\n                            'X-ZCSRF-TOKEN':'opmcsrftoken='+readCsrfToken('opmcsrfcookie') //No I18N\n                        },\n                        success: function(response) {\n                            if (response.error) {\n                                opm_infoMsgs(\"errorMsg\", response.error.message); //No I18N\n                                return;\n                            }\n                            $.each(response, function(index, obj) {\n                                if(obj.CustomerStatus) {                            \n");
            // The response is stored in mspCustomerNameList, which selectCustomerList and
            // selectProbeList search. Until this request succeeds, those searches find nothing.
            out.write("                            $('#customSelection').append($('<li class = \"customerList\" onclick=selectCustomerList(\"'+ obj.CustomerID +'\") value='+ obj.CustomerID +'></li>').text(obj.CustomerName));\n                                }\n                            });\n                            $.each(response, function(index, obj) {\n                                if(!obj.CustomerStatus) {                            \n                            $('#customSelection').append($('<li class = \"customerList disabled\" title=\"Customer is Disabled\" value='+ obj.CustomerID +'></li>').text(obj.CustomerName));\n                                }\n                            });\n                            window.OPM.mspCustomerNameList = response;\n                        }\n                    });\n                }\n            }\n        </script>\n</html>\n");
        } catch (java.lang.Throwable t) {
            // SkipPageException means the page chose to stop early, so it gets no error handling.
            // Any other Throwable goes on to the buffer handling and the error page.
            if (!(t instanceof javax.servlet.jsp.SkipPageException)){
                out = _jspx_out;
                if (out != null && out.getBufferSize() != 0)
                    try {
                        // If output is already committed, the rest of the buffer is flushed
                        // because it can't be taken back. Otherwise the buffer is cleared, so the
                        // error page isn't mixed with half a page.
                        if (response.isCommitted()) {
                            out.flush();
                        } else {
                            out.clearBuffer();
                        }
                    } catch (java.io.IOException e) {}
                // handlePageException sends the error to the page's error handling. If the page
                // context was never created, the Throwable is wrapped in ServletException and
                // rethrown.
                if (_jspx_page_context != null) _jspx_page_context.handlePageException(t);
                else throw new ServletException(t);
            }
        } finally {
            // Runs on every path, including the early returns after a message helper, so the page
            // context is handed back to the factory each time.
            _jspxFactory.releasePageContext(_jspx_page_context);
        }
    }

    /**
     * Borrows a MessageTag from the pool, gives it the page context and key, and runs its start
     * and end tags, which write the localized text to the current output. It returns true only
     * when doEndTag asks to skip the page.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f0(final PageContext _jspx_page_context)
        throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();
        final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f0 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        boolean _jspx_th_fmt_005fmessage_005f0_reused = false;
        try {
            _jspx_th_fmt_005fmessage_005f0.setPageContext(_jspx_page_context);
            // Null parent because this message tag sits directly in the page, not inside another
            // tag.
            _jspx_th_fmt_005fmessage_005f0.setParent(null);
            _jspx_th_fmt_005fmessage_005f0.setKey("webclient.dbquery.empty");
            final int _jspx_eval_fmt_005fmessage_005f0 = _jspx_th_fmt_005fmessage_005f0.doStartTag();
            // On SKIP_PAGE the handler is not put back in the pool. The reused flag stays false,
            // so the finally block tells releaseTag that the handler was not pooled.
            if (_jspx_th_fmt_005fmessage_005f0.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
            // Only after a normal end is the handler returned to the pool and the flag set. This
            // way releaseTag in the finally block knows the pool owns it again.
            _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f0);
            _jspx_th_fmt_005fmessage_005f0_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f0, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f0_reused);
        }
        return false;
    }

    /**
     * Writes the first report-type label used by exportToCSV. It follows the same borrow, run and
     * release steps as the empty-statement helper.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f1(final PageContext _jspx_page_context)
        throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();
        final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f1 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        boolean _jspx_th_fmt_005fmessage_005f1_reused = false;
        try {
            _jspx_th_fmt_005fmessage_005f1.setPageContext(_jspx_page_context);
            _jspx_th_fmt_005fmessage_005f1.setParent(null);
            // Key of the first label in the first CSV header line.
            _jspx_th_fmt_005fmessage_005f1.setKey("webclient.dbquery.Report.Type");
            final int _jspx_eval_fmt_005fmessage_005f1 = _jspx_th_fmt_005fmessage_005f1.doStartTag();
            if (_jspx_th_fmt_005fmessage_005f1.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
            _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f1);
            _jspx_th_fmt_005fmessage_005f1_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f1, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f1_reused);
        }
        return false;
    }

    /**
     * Writes the second half of the first CSV header line, with the same pool handling and the
     * same skip-page result.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f2(final PageContext _jspx_page_context)
        throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();
        final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f2 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        boolean _jspx_th_fmt_005fmessage_005f2_reused = false;
        try {
            _jspx_th_fmt_005fmessage_005f2.setPageContext(_jspx_page_context);
            _jspx_th_fmt_005fmessage_005f2.setParent(null);
            _jspx_th_fmt_005fmessage_005f2.setKey("webclient.dbquery.submitquery");
            final int _jspx_eval_fmt_005fmessage_005f2 = _jspx_th_fmt_005fmessage_005f2.doStartTag();
            if (_jspx_th_fmt_005fmessage_005f2.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
            _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f2);
            _jspx_th_fmt_005fmessage_005f2_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f2, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f2_reused);
        }
        return false;
    }

    /**
     * Writes the label placed before the statement text in the CSV header.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f3(final PageContext _jspx_page_context)
        throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();
        final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f3 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        boolean _jspx_th_fmt_005fmessage_005f3_reused = false;
        try {
            _jspx_th_fmt_005fmessage_005f3.setPageContext(_jspx_page_context);
            _jspx_th_fmt_005fmessage_005f3.setParent(null);
            _jspx_th_fmt_005fmessage_005f3.setKey("webclient.dbquery.query");
            final int _jspx_eval_fmt_005fmessage_005f3 = _jspx_th_fmt_005fmessage_005f3.doStartTag();
            if (_jspx_th_fmt_005fmessage_005f3.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
            _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f3);
            _jspx_th_fmt_005fmessage_005f3_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f3, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f3_reused);
        }
        return false;
    }

    /**
     * Writes the label placed before the date and time text in the CSV header.
     */
    private boolean _jspx_meth_fmt_005fmessage_005f4(final PageContext _jspx_page_context)
        throws Throwable {
        final PageContext pageContext = _jspx_page_context;
        final JspWriter out = _jspx_page_context.getOut();
        final org.apache.taglibs.standard.tag.el.fmt.MessageTag _jspx_th_fmt_005fmessage_005f4 = (org.apache.taglibs.standard.tag.el.fmt.MessageTag) _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.get(org.apache.taglibs.standard.tag.el.fmt.MessageTag.class);
        boolean _jspx_th_fmt_005fmessage_005f4_reused = false;
        try {
            _jspx_th_fmt_005fmessage_005f4.setPageContext(_jspx_page_context);
            _jspx_th_fmt_005fmessage_005f4.setParent(null);
            _jspx_th_fmt_005fmessage_005f4.setKey("webclient.dbquery.generatedon");
            final int _jspx_eval_fmt_005fmessage_005f4 = _jspx_th_fmt_005fmessage_005f4.doStartTag();
            if (_jspx_th_fmt_005fmessage_005f4.doEndTag() == javax.servlet.jsp.tagext.Tag.SKIP_PAGE) return true;
            _005fjspx_005ftagPool_005ffmt_005fmessage_0026_005fkey_005fnobody.reuse(_jspx_th_fmt_005fmessage_005f4);
            _jspx_th_fmt_005fmessage_005f4_reused = true;
        } finally {
            org.apache.jasper.runtime.JspRuntimeLibrary.releaseTag(_jspx_th_fmt_005fmessage_005f4, _jsp_getInstanceManager(), _jspx_th_fmt_005fmessage_005f4_reused);
        }
        return false;
    }
}
