/*
 * Stand-in for the server's UserUtil: the user look-ups that the Submit Query page makes, read from
 * the stand-in database (standin.Database).
 */
package com.adventnet.me.opmanager.server.util;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import standin.Database;

public final class UserUtil {
    private static final UserUtil INSTANCE = new UserUtil();

    public static UserUtil getInstance() {
        return INSTANCE;
    }

    /** The user's roles, in the order they were given. */
    public List<String> getRoleListForUser(long userId) throws SQLException {
        List<String> roles = new ArrayList<String>();
        for (Object[] row : Database.rows("SELECT role FROM UserRoles WHERE user_id = ? ORDER BY position", userId)) {
            roles.add((String) row[0]);
        }
        return roles;
    }

    public boolean isAllModulesEnabled(long userId) throws SQLException {
        List<Object[]> rows = Database.rows("SELECT all_modules FROM Users WHERE id = ?", userId);
        return !rows.isEmpty() && (Boolean) rows.get(0)[0];
    }
}
