/*
 * Stand-in for the server's admin API: the two calls that the Submit Query page makes, answered
 * from the stand-in database (standin.Database). SubmitQuery runs the posted query there; the
 * customer, region and collector parameters are left aside, since there is one database.
 */
package standin;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.json.JSONArray;
import org.json.JSONObject;

@WebServlet("/client/api/json/admin/*")
public class AdminApi extends HttpServlet {
    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        if (!"/SubmitQuery".equals(request.getPathInfo())) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
        } else if (signedIn(request, response)) {
            JSONObject answer;
            try (Connection connection = Database.connect(); Statement statement = connection.createStatement()) {
                JSONArray columnNames = new JSONArray();
                JSONArray data = new JSONArray();
                if (statement.execute(request.getParameter("query"))) {
                    ResultSet resultSet = statement.getResultSet();
                    ResultSetMetaData metaData = resultSet.getMetaData();
                    for (int i = 1; i <= metaData.getColumnCount(); i++) {
                        columnNames.put(metaData.getColumnLabel(i));
                    }
                    while (resultSet.next()) {
                        // The page's grid reads each cell under its lower-cased column name.
                        JSONObject row = new JSONObject();
                        for (int i = 0; i < columnNames.length(); i++) {
                            Object value = resultSet.getObject(i + 1);
                            row.put(columnNames.getString(i).toLowerCase(), value == null ? JSONObject.NULL : value);
                        }
                        data.put(row);
                    }
                }
                answer = new JSONObject().put("columnNames", columnNames).put("data", data);
            } catch (SQLException e) {
                answer = new JSONObject().put("error", new JSONObject().put("message", e.getMessage()));
            }
            send(response, answer.toString());
        }
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {
        if (!"/listCustomerNames".equals(request.getPathInfo())) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
        } else if (signedIn(request, response)) {
            JSONArray customers = new JSONArray();
            try {
                for (Object[] customer : Database.rows("SELECT id, name, enabled FROM Customers ORDER BY id")) {
                    JSONArray probes = new JSONArray();
                    for (Object[] probe : Database.rows("SELECT id, name, enabled FROM Probes WHERE customer_id = ? ORDER BY id", customer[0])) {
                        probes.put(new JSONObject().put("RegionID", probe[0]).put("ProbeName", probe[1]).put("ProbeStatus", probe[2]));
                    }
                    customers.put(new JSONObject().put("CustomerID", customer[0]).put("CustomerName", customer[1])
                            .put("CustomerStatus", customer[2]).put("ProbeInfo", probes));
                }
            } catch (SQLException e) {
                throw new ServletException(e);
            }
            send(response, customers.toString());
        }
    }

    /** Answers 401 when the session has no signed-in user. */
    private static boolean signedIn(HttpServletRequest request, HttpServletResponse response) throws IOException {
        HttpSession session = request.getSession(false);
        if (session == null || session.getAttribute("userId") == null) {
            response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
            return false;
        }
        return true;
    }

    private static void send(HttpServletResponse response, String json) throws IOException {
        response.setContentType("application/json; charset=UTF-8");
        response.getWriter().print(json);
    }
}
