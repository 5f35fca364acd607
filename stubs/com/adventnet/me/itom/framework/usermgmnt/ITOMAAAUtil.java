/*
 * Stand-in for the server's ITOMAAAUtil: the role and permission checks that the Submit Query page
 * makes, read from the stand-in database (standin.Database). The permission check is for the user
 * of the current request, bound to its thread by the sign-in stand-in (standin.SignIn.BindUser).
 */
package com.adventnet.me.itom.framework.usermgmnt;

import java.sql.SQLException;
import java.util.List;

import standin.Database;

public final class ITOMAAAUtil {
    /** Holding any of these makes a user a restricted one. */
    public static final String[] RESTRICTION_PERMISSIONS = {"ReadOnlyAccess", "RestrictedAccess"};

    private static final ThreadLocal<Long> CURRENT_USER = new ThreadLocal<Long>();

    private ITOMAAAUtil() {
    }

    /** Binds the signed-in user of the request that this thread serves; null unbinds. */
    public static void bindUser(Long userId) {
        if (userId == null) {
            CURRENT_USER.remove();
        } else {
            CURRENT_USER.set(userId);
        }
    }

    public static boolean isCustomRole(String roleName) throws SQLException {
        List<Object[]> rows = Database.rows("SELECT custom FROM Roles WHERE name = ?", roleName);
        return !rows.isEmpty() && (Boolean) rows.get(0)[0];
    }

    /** False when no user is bound: a null user_id matches no row. */
    public static boolean checkUserHasAnyPermission(String[] permissions) throws SQLException {
        Long userId = CURRENT_USER.get();
        for (String permission : permissions) {
            if (!Database.rows("SELECT 1 FROM UserPermissions WHERE user_id = ? AND permission = ?", userId, permission).isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
