/*
 * Stand-in for the server's NmsUtil: only the edition flags that the Submit Query page reads. The
 * edition is chosen at start with the system property "edition": "msp" for MSP central, "rmm" for
 * RMM central (which is also MSP central), anything else for the plain edition.
 */
package com.adventnet.nms.util;

public final class NmsUtil {
    public static final boolean isRMMEdition = "rmm".equals(System.getProperty("edition"));
    public static final boolean isMSPCentral = isRMMEdition || "msp".equals(System.getProperty("edition"));

    private NmsUtil() {
    }
}
