/*
 * Stand-in for the server's sign-in, at the URL where the Submit Query page sends an expired
 * session. It asks only a user name, looks that user up in the stand-in database (standin.Database)
 * and sets the session attributes that the page reads. No password is asked: it is not a real
 * sign-in.
 */
package standin;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebFilter;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpFilter;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import com.adventnet.me.itom.framework.usermgmnt.ITOMAAAUtil;

@WebServlet("/apiclient/ember/Login.jsp")
public class SignIn extends HttpServlet {
    private static final String FORM = "<!DOCTYPE html>\n<html><body>\n<form method='post' action='/apiclient/ember/Login.jsp'>\n"
            + "<p>%s</p>\n<input name='user'>\n<input type='submit' value='Sign in'>\n</form>\n</body></html>\n";

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        showForm(response, "User name:");
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        List<Object[]> users;
        try {
            users = Database.rows("SELECT id, authorized, user_type, demo FROM Users WHERE name = ?", request.getParameter("user"));
        } catch (SQLException e) {
            throw new ServletException(e);
        }
        if (users.isEmpty()) {
            showForm(response, "Unknown user. User name:");
            return;
        }
        Object[] user = users.get(0);
        HttpSession previous = request.getSession(false);
        if (previous != null) {
            previous.invalidate();
        }
        HttpSession session = request.getSession();
        session.setAttribute("userId", String.valueOf(user[0]));
        session.setAttribute("isAuthorized", String.valueOf(user[1]));
        session.setAttribute("userType", user[2]);
        if ((Boolean) user[3]) {
            session.setAttribute("isDemoUser", "true");
        }
        response.sendRedirect("/apiclient/ember/dbQuery.jsp");
    }

    private static void showForm(HttpServletResponse response, String prompt) throws IOException {
        response.setContentType("text/html; charset=UTF-8");
        response.getWriter().printf(FORM, prompt);
    }

    /** Binds the session's signed-in user to the request's thread for ITOMAAAUtil. */
    @WebFilter("/*")
    public static class BindUser extends HttpFilter {
        @Override
        protected void doFilter(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
                throws IOException, ServletException {
            HttpSession session = request.getSession(false);
            Object userId = session == null ? null : session.getAttribute("userId");
            ITOMAAAUtil.bindUser(userId == null ? null : Long.valueOf((String) userId));
            try {
                chain.doFilter(request, response);
            } finally {
                ITOMAAAUtil.bindUser(null);
            }
        }
    }
}
