/*
 * Static helpers gather device, telephony, Wi-Fi, traffic, memory and CPU readings for a
 * measurement event. Most put* methods read one value from a system service and return it or a
 * text summary. When the JSONObject they are given is not null, they also write that value under a
 * numeric string key. The get* methods only return a value and write nothing. The class keeps no
 * state, so the methods can run in any order, but several cell methods take the serving cell id
 * and scrambling code from the caller to pick whose readings go into the event; every
 * JSONException is printed and swallowed.
 */
package internet.speedlite.speedmeter2018;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.NeighboringCellInfo;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.apache.http.conn.util.InetAddressUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, and every member is a public static method, so callers never need an instance.
 */
public class NetworkMetrics {
    /**
     * Returns the busy share of CPU time over a short sampling window, as a fraction from 0 to 1,
     * taken from two reads of the same counters. The result stays 0 when opening or reading the
     * file throws an IOException.
     */
    public static float getCpuUsage() {
        float r = 0.0f;
        try {
            // One reader serves both samples; after the pause it seeks back instead of opening the
            // file a second time, and it is closed only after the second read.
            RandomAccessFile reader = new RandomAccessFile("/proc/stat", "r");
            String load = reader.readLine();
            // The first line of /proc/stat holds the aggregate counters, and splitting it on runs
            // of spaces puts the line label in token 0: "cpu user nice system idle iowait irq
            // softirq steal". Tokens 4 and 5 (idle, iowait) are summed as idle time, and tokens
            // 1 to 3 and 6 to 8 as busy time.
            String[] toks = load.split(" +");
            long idle1 = Long.parseLong(toks[4]) + Long.parseLong(toks[5]);
            long cpu1 = Long.parseLong(toks[1]) + Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);
            try {
                // The counters in the file are cumulative, so the 360 ms pause is the measuring
                // window; only their growth between the two reads is used.
                Thread.sleep(360);
            } catch (Exception e) {
            }
            // Seeking to offset 0 lets the second readLine return the aggregate first line again,
            // now with the counters as they stand after the pause.
            reader.seek(0);
            load = reader.readLine();
            reader.close();
            toks = load.split(" +");
            long idle2 = Long.parseLong(toks[4]) + Long.parseLong(toks[5]);
            long cpu2 = Long.parseLong(toks[1]) + Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);
            // Busy growth divided by total growth. Example: cpu1 = 1000, idle1 = 4000, cpu2 =
            // 1090, idle2 = 4270 gives 90 / (5360 - 5000) = 90 / 360 = 0.25.
            r = ((float) (cpu2 - cpu1)) / ((float) ((cpu2 + idle2) - (cpu1 + idle1)));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return r;
    }

    /**
     * Maps an RSSI in dBm linearly onto 0..100, clamping at -100 dBm and -50 dBm. Example: -75
     * gives (-75 + 100) * 2 = 50, -40 gives 100 and -110 gives 0.
     */
    public static int rssiToQuality(int rssi) {
        if (rssi <= -100) {
            return 0;
        }
        if (rssi >= -50) {
            return 100;
        }
        return (rssi + 100) * 2;
    }

    // Mode 0: raw RSSI in dBm, 1: quality percentage, 2: signal level scaled to 0..100
    public static int putWifiSignal(Context context, WifiInfo wifiInfo, int wifiSignalRssiEnabledId, JSONObject eventProperties) {
        // Starts at 0, which is also the result for any mode other than 0, 1 or 2, since no case
        // of the switch then matches.
        int dbm = 0;
        switch (wifiSignalRssiEnabledId) {
            case 0:
                dbm = wifiInfo.getRssi();
                break;
            case 1:
                dbm = rssiToQuality(wifiInfo.getRssi());
                break;
            case 2:
                // With 21 levels calculateSignalLevel returns 0 to 20, and multiplying by 5
                // spreads that over 0..100 in steps of 5; a level of 13 becomes 65.
                dbm = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 21) * 5;
                break;
        }
        // Only mode 0, the raw dBm value, is written to the event, under key "21"; the quality and
        // scaled modes only return their value.
        if (wifiSignalRssiEnabledId == 0 && eventProperties != null) {
            try {
                eventProperties.put("21", dbm);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return dbm;
    }

    // Looked up by reflection since the method is not available on every API level
    public static int getSignalLevel(SignalStrength signalStrength) {
        // -1 remains the result when SignalStrength has no public method named getLevel or when
        // the reflective call throws.
        int level = -1;
        try {
            // Every public method is checked by name and invoked with no arguments; the returned
            // Integer is unboxed into the level.
            for (Method m : SignalStrength.class.getMethods()) {
                if (m.getName().equals("getLevel")) {
                    level = ((Integer) m.invoke(signalStrength, new Object[0])).intValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return level;
    }

    /**
     * Prefers the network country ISO code, then the default locale's language code, and falls
     * back to "unknown" only when both are empty.
     */
    public static String getNetworkCountry(Context context) {
        String countryCode = "unknown";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (!TextUtils.isEmpty(tm.getNetworkCountryIso())) {
            countryCode = tm.getNetworkCountryIso();
        } else if (!TextUtils.isEmpty(Locale.getDefault().getLanguage())) {
            // This branch yields a language code rather than a country code, so callers can
            // receive either kind of value from this method.
            countryCode = Locale.getDefault().getLanguage();
        }
        return countryCode;
    }

    /**
     * Returns the MAC address reported by the given WifiInfo, or an empty string when that value
     * is null or empty.
     */
    public static String getWifiMacAddress(Context context, WifiInfo wifiInfo) {
        String macAddress = "";
        if (!TextUtils.isEmpty(wifiInfo.getMacAddress())) {
            return wifiInfo.getMacAddress();
        }
        return macAddress;
    }

    /**
     * Builds an HTML fragment with <br> separators describing the current cell location and, when
     * eventProperties is not null, writes it to keys "15", "16" and "45". The fields used depend
     * on whether the phone type is GSM or CDMA.
     */
    public static String putCellLocation(Context context, JSONObject eventProperties, int connectionCellId, int connectionPsc) {
        String cellLocation = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // For any phone type other than GSM and CDMA, nothing is written and the result is empty.
        if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
            // The cast matches the phone type tested just above; when getCellLocation returns
            // null, nothing is appended or written and the result stays empty.
            GsmCellLocation gsmCellLocation = (GsmCellLocation) tm.getCellLocation();
            if (gsmCellLocation != null) {
                // Example for LAC 100, CID 2001 and PSC 5: the fragment becomes "<br>LAC:
                // 100<br>CID: 2001<br>PSC: 5".
                cellLocation = cellLocation + "<br>LAC: " + Integer.toString(gsmCellLocation.getLac()) + "<br>CID: " + Integer.toString(gsmCellLocation.getCid());
                cellLocation = cellLocation + "<br>PSC: " + Integer.toString(gsmCellLocation.getPsc());
                gsmCellLocation.getCid();
                int psc = gsmCellLocation.getPsc();
                if (eventProperties != null) {
                    try {
                        // For GSM, key "15" holds the LAC, "16" the cell id and "45" the primary
                        // scrambling code, all as numbers.
                        eventProperties.put("15", gsmCellLocation.getLac());
                        eventProperties.put("16", gsmCellLocation.getCid());
                        eventProperties.put("45", psc);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
            CdmaCellLocation cellLocationCdma = (CdmaCellLocation) tm.getCellLocation();
            if (cellLocationCdma != null) {
                // The CDMA fragment lists base station, network and system ids, each preceded by
                // <br>, in the same style as the GSM one.
                cellLocation = cellLocation + "<br>BS ID: " + Integer.toString(cellLocationCdma.getBaseStationId()) + "<br>NET ID: " + Integer.toString(cellLocationCdma.getNetworkId());
                cellLocation = cellLocation + "<br>SYS ID: " + Integer.toString(cellLocationCdma.getSystemId());
                cellLocationCdma.getBaseStationId();
                if (eventProperties != null) {
                    try {
                        // For CDMA, key "15" instead holds latitude and longitude joined by one
                        // space as a string, "16" the base station id, and "45" is always 0 on
                        // this path.
                        eventProperties.put("15", cellLocationCdma.getBaseStationLatitude() + " " + cellLocationCdma.getBaseStationLongitude());
                        eventProperties.put("16", cellLocationCdma.getBaseStationId());
                        eventProperties.put("45", 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return cellLocation;
    }

    /**
     * Turns null or empty input into "" and returns it. When the object is not null and jsonParam
     * is non-empty, the result is also written under that key. Both branches write the same way
     * and differ only in the value.
     */
    public static String putStringOrEmpty(String str, JSONObject eventProperties, String jsonParam) {
        if (!TextUtils.isEmpty(str)) {
            if (!(eventProperties == null || TextUtils.isEmpty(jsonParam))) {
                try {
                    eventProperties.put(jsonParam, str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            str = "";
            if (!(eventProperties == null || TextUtils.isEmpty(jsonParam))) {
                try {
                    eventProperties.put(jsonParam, str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return str;
    }

    /**
     * Writes the string "1" when the phone reports network roaming and "0" otherwise under key
     * "39"; nothing is written when the object or the telephony service is null.
     */
    public static void putNetworkRoaming(Context context, JSONObject eventProperties) {
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (eventProperties != null && telManager != null) {
            try {
                if (telManager.isNetworkRoaming()) {
                    eventProperties.put("39", "1");
                } else {
                    eventProperties.put("39", "0");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the platform release string under key "38"; a null object writes nothing.
     */
    public static void putOsVersion(JSONObject eventProperties) {
        if (eventProperties != null) {
            try {
                eventProperties.put("38", Build.VERSION.RELEASE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the caller's connection type number unchanged under key "26".
     */
    public static void putNetworkType(JSONObject eventProperties, int connectionType) {
        if (eventProperties != null) {
            try {
                eventProperties.put("26", connectionType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tests for a package by looking it up: a normal return means it is installed, a
     * NameNotFoundException means it is not.
     */
    public static boolean isPackageInstalled(String targetPackage, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(targetPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Returns the app's versionCode times ten plus two, so versionCode 17 gives 172; when the
     * package lookup fails vCode stays 0 and the result is 2.
     */
    public static int getVersionCodeKey(Context context) {
        int vCode = 0;
        try {
            vCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return (vCode * 10) + 2;
    }

    /**
     * Same reflective lookup as getSignalLevel but for getDbm; 99 is returned when no such method
     * exists or the call throws.
     */
    public static int getDbm2(SignalStrength signalStrength) {
        int dbm = 99;
        try {
            for (Method m : SignalStrength.class.getMethods()) {
                if (m.getName().equals("getDbm")) {
                    dbm = ((Integer) m.invoke(signalStrength, new Object[0])).intValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dbm;
    }

    /**
     * Writes the telephony device id under key "1", or "" when it is null or empty, and returns
     * the same value that was written. getDeviceId is called once for the test and again for the
     * value.
     */
    public static String putDeviceId(Context context, JSONObject eventProperties) {
        String deviceId = "";
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (TextUtils.isEmpty(telManager.getDeviceId())) {
            if (eventProperties != null) {
                try {
                    eventProperties.put("1", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            deviceId = telManager.getDeviceId();
            if (eventProperties != null) {
                try {
                    eventProperties.put("1", deviceId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return deviceId;
    }

    /**
     * Lists each neighbouring cell on its own numbered line and copies the RSSI and PSC of a
     * neighbour matching the serving cell into keys "17" and "46".
     */
    public static String putNeighboringCells(Context context, JSONObject eventProperties, int connectionCellId, int connectionPsc) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String infoNeighbors = "";
        List<NeighboringCellInfo> neighboringCells = tm.getNeighboringCellInfo();
        // A null or empty neighbour list yields an empty string and writes no event keys.
        if (neighboringCells != null && !neighboringCells.isEmpty()) {
            int cellCount = 1;
            for (NeighboringCellInfo cellInfo : neighboringCells) {
                // Each cell adds one line, for example "1) CID: 2001 | LAC: 100 | NET_TYPE: 3 |
                // PSC: 5 | RSSI: 12" followed by a newline, numbered from 1.
                infoNeighbors = infoNeighbors + cellCount + ") CID: " + cellInfo.getCid();
                infoNeighbors = infoNeighbors + " | LAC: " + cellInfo.getLac();
                infoNeighbors = infoNeighbors + " | NET_TYPE: " + cellInfo.getNetworkType();
                infoNeighbors = infoNeighbors + " | PSC: " + cellInfo.getPsc();
                infoNeighbors = infoNeighbors + " | RSSI: " + cellInfo.getRssi();
                infoNeighbors = infoNeighbors + "\n";
                cellCount++;
                // The negated test writes when the object is not null and the neighbour's CID
                // equals connectionCellId or its PSC equals connectionPsc. A later matching
                // neighbour overwrites the keys written by an earlier one.
                if (!(eventProperties == null || (connectionCellId != cellInfo.getCid() && connectionPsc != cellInfo.getPsc()))) {
                    try {
                        eventProperties.put("17", cellInfo.getRssi());
                        eventProperties.put("46", cellInfo.getPsc());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return infoNeighbors;
    }

    /**
     * Reads device-wide byte counters kept since boot, derives the non-mobile share by subtracting
     * mobile from total, and writes all six values to keys "9" to "14". TrafficStats reports -1
     * for a counter the device does not support.
     */
    public static void putTrafficBytes(JSONObject eventProperties) {
        long mobileSent = TrafficStats.getMobileTxBytes();
        long mobileReceived = TrafficStats.getMobileRxBytes();
        long totalSent = TrafficStats.getTotalTxBytes();
        long totalReceived = TrafficStats.getTotalRxBytes();
        // The block runs when at least one of the four counters is supported.
        if (mobileSent != -1 || mobileReceived != -1 || totalSent != -1 || totalReceived != -1) {
            // Example: total received 5000 and mobile received 1200 give 3800, which goes under
            // key "11".
            long wifiSent = totalSent - mobileSent;
            long wifiReceived = totalReceived - mobileReceived;
            if (eventProperties != null) {
                try {
                    eventProperties.put("9", totalReceived);
                    eventProperties.put("10", totalSent);
                    eventProperties.put("11", wifiReceived);
                    eventProperties.put("12", wifiSent);
                    eventProperties.put("13", mobileReceived);
                    eventProperties.put("14", mobileSent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Stores the caller's state number unchanged under key "27".
     */
    public static void putNetworkState(JSONObject eventProperties, int currentState) {
        if (eventProperties != null) {
            try {
                eventProperties.put("27", currentState);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same reflective lookup as getSignalLevel, this time for getAsuLevel, with 99 as the fallback
     * value.
     */
    public static int getAsuLevel2(SignalStrength signalStrength) {
        int asuLevel = 99;
        try {
            for (Method m : SignalStrength.class.getMethods()) {
                if (m.getName().equals("getAsuLevel")) {
                    asuLevel = ((Integer) m.invoke(signalStrength, new Object[0])).intValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return asuLevel;
    }

    /**
     * String form of the versionCode; "0" is returned when the package lookup fails.
     */
    public static String getVersionCodeString(Context context) {
        String vCode = "0";
        try {
            vCode = Integer.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode).toString();
        } catch (PackageManager.NameNotFoundException e) {
        }
        return vCode;
    }

    /**
     * Same pattern as putDeviceId: the subscriber id, or "" when it is null or empty, is written
     * under key "2" and returned.
     */
    public static String putSubscriberId(Context context, JSONObject eventProperties) {
        String tmpSubscriberId = "";
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (TextUtils.isEmpty(telManager.getSubscriberId())) {
            if (eventProperties != null) {
                try {
                    eventProperties.put("2", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            tmpSubscriberId = telManager.getSubscriberId();
            if (eventProperties != null) {
                try {
                    eventProperties.put("2", tmpSubscriberId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return tmpSubscriberId;
    }

    /**
     * Walks every cell from getAllCellInfo and appends one numbered block for each CDMA, WCDMA,
     * GSM or LTE cell. The signal of the cell whose id equals connectionCellId goes into keys
     * "18", "19", "20" and "47". Below API 17 nothing is queried and the result is empty.
     */
    @SuppressLint({"NewApi"})
    public static String putAllCellInfo(Context context, JSONObject eventProperties, int connectionCellId, int connectionPsc) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String allCellsInfo = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            List<CellInfo> allCells = tm.getAllCellInfo();
            // A null or empty cell list leaves the result empty and writes no keys.
            if (allCells != null && !allCells.isEmpty()) {
                int cellCount = 1;
                for (CellInfo cellInfo : allCells) {
                    // Each branch prefixes its block with "*" when the cell reports itself as
                    // registered, before the running number.
                    if (cellInfo instanceof CellInfoCdma) {
                        CellInfoCdma cellInfoCdma = (CellInfoCdma) cellInfo;
                        if (cellInfoCdma.isRegistered()) {
                            allCellsInfo = allCellsInfo + "*";
                        }
                        allCellsInfo = allCellsInfo + cellCount + ") TIMESTAMP: " + cellInfoCdma.getTimeStamp();
                        allCellsInfo = allCellsInfo + " | BASE STATION ID: " + cellInfoCdma.getCellIdentity().getBasestationId();
                        allCellsInfo = allCellsInfo + " | LATITUDE: " + cellInfoCdma.getCellIdentity().getLatitude();
                        allCellsInfo = allCellsInfo + " | LONGITUDE: " + cellInfoCdma.getCellIdentity().getLongitude();
                        allCellsInfo = allCellsInfo + " | NETWORK ID: " + cellInfoCdma.getCellIdentity().getNetworkId();
                        allCellsInfo = allCellsInfo + " | SYSTEM ID: " + cellInfoCdma.getCellIdentity().getSystemId();
                        allCellsInfo = allCellsInfo + " | SIGNAL: " + cellInfoCdma.getCellSignalStrength().getDbm() + " dBm (ASU " + cellInfoCdma.getCellSignalStrength().getAsuLevel() + ")";
                        allCellsInfo = allCellsInfo + "\n\n";
                        // CDMA compares connectionCellId with the base station id and writes the
                        // string "0" for key "47", as no scrambling code is read for it.
                        if (eventProperties != null && connectionCellId == cellInfoCdma.getCellIdentity().getBasestationId()) {
                            try {
                                eventProperties.put("18", cellInfoCdma.getCellSignalStrength().getDbm());
                                eventProperties.put("19", cellInfoCdma.getCellSignalStrength().getAsuLevel());
                                eventProperties.put("20", "cdma");
                                eventProperties.put("47", "0");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (cellInfo instanceof CellInfoWcdma)) {
                        CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
                        if (cellInfoWcdma.isRegistered()) {
                            allCellsInfo = allCellsInfo + "*";
                        }
                        allCellsInfo = allCellsInfo + cellCount + ") TIMESTAMP: " + cellInfoWcdma.getTimeStamp();
                        allCellsInfo = allCellsInfo + " | CID: " + cellInfoWcdma.getCellIdentity().getCid();
                        allCellsInfo = allCellsInfo + " | LAC: " + cellInfoWcdma.getCellIdentity().getLac();
                        allCellsInfo = allCellsInfo + " | MCC: " + cellInfoWcdma.getCellIdentity().getMcc();
                        allCellsInfo = allCellsInfo + " | MNC: " + cellInfoWcdma.getCellIdentity().getMnc();
                        allCellsInfo = allCellsInfo + " | PSC: " + cellInfoWcdma.getCellIdentity().getPsc();
                        allCellsInfo = allCellsInfo + " | SIGNAL: " + cellInfoWcdma.getCellSignalStrength().getDbm() + " dBm (ASU " + cellInfoWcdma.getCellSignalStrength().getAsuLevel() + ")";
                        allCellsInfo = allCellsInfo + "\n\n";
                        // WCDMA matches on the CID and stores the cell's PSC under "47" as a
                        // number, with "wcdma" as the type label under "20".
                        if (eventProperties != null && connectionCellId == cellInfoWcdma.getCellIdentity().getCid()) {
                            try {
                                eventProperties.put("18", cellInfoWcdma.getCellSignalStrength().getDbm());
                                eventProperties.put("19", cellInfoWcdma.getCellSignalStrength().getAsuLevel());
                                eventProperties.put("20", "wcdma");
                                eventProperties.put("47", cellInfoWcdma.getCellIdentity().getPsc());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (cellInfo instanceof CellInfoGsm) {
                        CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
                        if (cellInfoGsm.isRegistered()) {
                            allCellsInfo = allCellsInfo + "*";
                        }
                        allCellsInfo = allCellsInfo + cellCount + ") TIMESTAMP: " + cellInfoGsm.getTimeStamp();
                        allCellsInfo = allCellsInfo + " | CID: " + cellInfoGsm.getCellIdentity().getCid();
                        allCellsInfo = allCellsInfo + " | LAC: " + cellInfoGsm.getCellIdentity().getLac();
                        allCellsInfo = allCellsInfo + " | MCC: " + cellInfoGsm.getCellIdentity().getMcc();
                        allCellsInfo = allCellsInfo + " | MNC: " + cellInfoGsm.getCellIdentity().getMnc();
                        allCellsInfo = allCellsInfo + " | PSC: " + cellInfoGsm.getCellIdentity().getPsc();
                        allCellsInfo = allCellsInfo + " | SIGNAL: " + cellInfoGsm.getCellSignalStrength().getDbm() + " dBm (ASU " + cellInfoGsm.getCellSignalStrength().getAsuLevel() + ")";
                        allCellsInfo = allCellsInfo + "\n\n";
                        // GSM matches on the CID in the same way and also stores its PSC under
                        // "47".
                        if (eventProperties != null && connectionCellId == cellInfoGsm.getCellIdentity().getCid()) {
                            try {
                                eventProperties.put("18", cellInfoGsm.getCellSignalStrength().getDbm());
                                eventProperties.put("19", cellInfoGsm.getCellSignalStrength().getAsuLevel());
                                eventProperties.put("20", "gsm");
                                eventProperties.put("47", cellInfoGsm.getCellIdentity().getPsc());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (cellInfo instanceof CellInfoLte) {
                        CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                        if (cellInfoLte.isRegistered()) {
                            allCellsInfo = allCellsInfo + "*";
                        }
                        allCellsInfo = allCellsInfo + cellCount + ") TIMESTAMP: " + cellInfoLte.getTimeStamp();
                        allCellsInfo = allCellsInfo + " | CI: " + cellInfoLte.getCellIdentity().getCi();
                        allCellsInfo = allCellsInfo + " | TAC: " + cellInfoLte.getCellIdentity().getTac();
                        allCellsInfo = allCellsInfo + " | MCC: " + cellInfoLte.getCellIdentity().getMcc();
                        allCellsInfo = allCellsInfo + " | MNC: " + cellInfoLte.getCellIdentity().getMnc();
                        allCellsInfo = allCellsInfo + " | PCI: " + cellInfoLte.getCellIdentity().getPci();
                        allCellsInfo = allCellsInfo + " | SIGNAL: " + cellInfoLte.getCellSignalStrength().getDbm() + " dBm (ASU " + cellInfoLte.getCellSignalStrength().getAsuLevel() + ")";
                        allCellsInfo = allCellsInfo + "\n\n";
                        // LTE matches connectionCellId against the CI and, like CDMA, writes the
                        // string "0" for key "47".
                        if (eventProperties != null && connectionCellId == cellInfoLte.getCellIdentity().getCi()) {
                            try {
                                eventProperties.put("18", cellInfoLte.getCellSignalStrength().getDbm());
                                eventProperties.put("19", cellInfoLte.getCellSignalStrength().getAsuLevel());
                                eventProperties.put("20", "lte");
                                eventProperties.put("47", "0");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // The counter advances for every cell, including types no branch handles, so
                    // such a cell leaves a gap in the numbering.
                    cellCount++;
                }
            }
        }
        return allCellsInfo;
    }

    /**
     * Scans every network interface for non-loopback IPv4 addresses and writes the result under
     * key "24". The last address found is kept, and "" remains when none exists or the enumeration
     * throws.
     */
    public static String putIpAddress(JSONObject eventProperties) {
        String endFormattedIpAdress = "";
        try {
            Enumeration<NetworkInterface> list = NetworkInterface.getNetworkInterfaces();
            while (list.hasMoreElements()) {
                Enumeration<InetAddress> addresses = list.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress ipAddr = addresses.nextElement();
                    // isIPv4Address tests the textual form of the address, so IPv6 addresses are
                    // skipped.
                    if (!ipAddr.isLoopbackAddress() && InetAddressUtils.isIPv4Address(ipAddr.getHostAddress())) {
                        endFormattedIpAdress = ipAddr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
        }
        if (eventProperties != null) {
            try {
                eventProperties.put("24", endFormattedIpAdress);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return endFormattedIpAdress;
    }

    /**
     * Raw versionCode of this app, or 0 when the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        int vCode = 0;
        try {
            vCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return vCode;
    }

    /**
     * Same empty-string pattern for the SIM operator name under key "3".
     */
    public static String putSimOperatorName(Context context, JSONObject eventProperties) {
        String simOperatorName = "";
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (TextUtils.isEmpty(telManager.getSimOperatorName())) {
            if (eventProperties != null) {
                try {
                    eventProperties.put("3", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            simOperatorName = telManager.getSimOperatorName();
            if (eventProperties != null) {
                try {
                    eventProperties.put("3", simOperatorName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return simOperatorName;
    }

    /**
     * Returns the app's versionName, or "-" when the package lookup fails.
     */
    public static String getVersionName(Context context) {
        String versionName = "-";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    /**
     * Same empty-string pattern for the SIM operator code under key "4".
     */
    public static String putSimOperator(Context context, JSONObject eventProperties) {
        String simOperator = "";
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (TextUtils.isEmpty(telManager.getSimOperator())) {
            if (eventProperties != null) {
                try {
                    eventProperties.put("4", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            simOperator = telManager.getSimOperator();
            if (eventProperties != null) {
                try {
                    eventProperties.put("4", simOperator);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return simOperator;
    }

    /**
     * Same empty-string pattern for the SIM country ISO under key "5".
     */
    public static String putSimCountryIso(Context context, JSONObject eventProperties) {
        String simCountryIso = "";
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (TextUtils.isEmpty(telManager.getSimCountryIso())) {
            if (eventProperties != null) {
                try {
                    eventProperties.put("5", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            simCountryIso = telManager.getSimCountryIso();
            if (eventProperties != null) {
                try {
                    eventProperties.put("5", simCountryIso);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return simCountryIso;
    }

    /**
     * From API 20 the interactive state is used; older versions fall back to isScreenOn.
     */
    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH ? powerManager.isInteractive() : powerManager.isScreenOn();
    }

    /**
     * Returns the package name recorded in this app's own PackageInfo, or "" when the lookup
     * fails.
     */
    public static String getPackageName(Context context) {
        String appId = "";
        try {
            appId = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return appId;
    }

    /**
     * Same empty-string pattern for the network operator name under key "6".
     */
    public static String putNetworkOperatorName(Context context, JSONObject eventProperties) {
        String networkOperatorName = "";
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (TextUtils.isEmpty(telManager.getNetworkOperatorName())) {
            if (eventProperties != null) {
                try {
                    eventProperties.put("6", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            networkOperatorName = telManager.getNetworkOperatorName();
            if (eventProperties != null) {
                try {
                    eventProperties.put("6", networkOperatorName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return networkOperatorName;
    }

    /**
     * Returns the device id passed through AssetImageLoader.hash, or "" when the id is null or
     * empty.
     */
    public static String getHashedDeviceId(Context context) {
        String hashedDeviceId = "";
        // Without the permission, the device ID is not read and an empty string is returned.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                hashedDeviceId = AssetImageLoader.hash(deviceId);
            }
        }
        return hashedDeviceId;
    }

    /**
     * Same empty-string pattern for the network operator code under key "7".
     */
    public static String putNetworkOperator(Context context, JSONObject eventProperties) {
        String networkOperator = "";
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (TextUtils.isEmpty(telManager.getNetworkOperator())) {
            if (eventProperties != null) {
                try {
                    eventProperties.put("7", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            networkOperator = telManager.getNetworkOperator();
            if (eventProperties != null) {
                try {
                    eventProperties.put("7", networkOperator);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return networkOperator;
    }

    /**
     * Same empty-string pattern for the network country ISO under key "8".
     */
    public static String putNetworkCountryIso(Context context, JSONObject eventProperties) {
        String networkCountryIso = "";
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (TextUtils.isEmpty(telManager.getNetworkCountryIso())) {
            if (eventProperties != null) {
                try {
                    eventProperties.put("8", "");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            networkCountryIso = telManager.getNetworkCountryIso();
            if (eventProperties != null) {
                try {
                    eventProperties.put("8", networkCountryIso);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return networkCountryIso;
    }

    /**
     * Writes whatever NetworkTypeNames.getNetworkInfo returns under key "25"; a null object writes
     * nothing.
     */
    public static void putNetworkInfo(Context context, JSONObject eventProperties) {
        if (eventProperties != null) {
            try {
                eventProperties.put("25", NetworkTypeNames.getNetworkInfo(context));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sums received and sent bytes of the running processes' UIDs, each UID once, into totals for
     * the app, the site and the browser groups. It returns a text summary.
     */
    public static String putTrafficByApp(Context context, JSONObject eventProperties) {
        String trafficInfo = "";
        long totalYoutubeReceived = 0;
        long totalYoutubeSent = 0;
        long totalFacebookReceived = 0;
        long totalFacebookSent = 0;
        long totalBrowsersReceived = 0;
        long totalBrowsersSent = 0;
        long totalAppsReceived = 0;
        long totalAppsSent = 0;
        List<ActivityManager.RunningAppProcessInfo> procInfos = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        // The counters are per UID, and several processes can share one.
        HashSet<Integer> countedUids = new HashSet<Integer>();
        // Process names are lower-cased and compared with each entry here, also lower-cased; a
        // match adds that UID's bytes to the browser totals.
        String[] browsers = new String[]{"com.android.browser", "com.dolphin.browser.engine", "com.android.chrome", "mobi.mgeek.TunnyBrowser", "com.dolphin.browser.zero", "org.mozilla.firefox", "com.opera.mini.native", "com.opera.browser", "com.opera.mini.native.beta", "com.tencent.ibibo.mtt", "com.uc.browser.en", "com.yandex.browser", "com.ksmobile.cb", "org.mozilla.firefox_beta", "com.apusapps.browser", "com.baidu.browser.inter", "com.cloudmosa.puffinFree", "com.mx.browser", "com.ilegendsoft.mercury", "com.sec.android.app.sbrowser"};
        if (procInfos != null && procInfos.size() > 0) {
            for (ActivityManager.RunningAppProcessInfo procInfo : procInfos) {
                // Traffic is read per UID, not per process, so every process of one app reports
                // the same counters.
                int idUid = procInfo.uid;
                long idUidReceived = TrafficStats.getUidRxBytes(idUid);
                long idUidSent = TrafficStats.getUidTxBytes(idUid);
                // A negative value means the UID's counters are unsupported, so that process is
                // left out of every total. A UID already counted is not added again.
                if (idUidReceived >= 0 && idUidSent >= 0 && countedUids.add(idUid)) {
                    totalAppsReceived += idUidReceived;
                    totalAppsSent += idUidSent;
                }
                // These totals are assigned rather than added, so when several processes match,
                // the last one's values remain.
                if (procInfo.processName.toLowerCase(Locale.getDefault()).equals("com.google.android.youtube") && idUidReceived >= 0 && idUidSent >= 0) {
                    totalYoutubeReceived = idUidReceived;
                    totalYoutubeSent = idUidSent;
                }
                // This package name and the next one feed the same pair of totals, which add up.
                if (procInfo.processName.toLowerCase(Locale.getDefault()).equals("com.facebook.katana") && idUidReceived >= 0 && idUidSent >= 0) {
                    totalFacebookReceived += idUidReceived;
                    totalFacebookSent += idUidSent;
                }
                if (procInfo.processName.toLowerCase(Locale.getDefault()).equals("com.facebook.lite") && idUidReceived >= 0 && idUidSent >= 0) {
                    totalFacebookReceived += idUidReceived;
                    totalFacebookSent += idUidSent;
                }
                // The group totals are not checked against countedUids; only the all-processes
                // totals skip repeated UIDs.
                for (String browserPkg : browsers) {
                    if (procInfo.processName.toLowerCase(Locale.getDefault()).equals(browserPkg.toLowerCase(Locale.getDefault())) && idUidReceived >= 0 && idUidSent >= 0) {
                        totalBrowsersReceived += idUidReceived;
                        totalBrowsersSent += idUidSent;
                    }
                }
            }
        }
        // The text summary is built only inside this block, so a null eventProperties yields an
        // empty string even though the totals were computed.
        if (eventProperties != null) {
            try {
                eventProperties.put("28", totalYoutubeReceived);
                eventProperties.put("29", totalYoutubeSent);
                eventProperties.put("30", totalFacebookReceived);
                eventProperties.put("31", totalFacebookSent);
                eventProperties.put("32", totalBrowsersReceived);
                eventProperties.put("33", totalBrowsersSent);
                eventProperties.put("34", totalAppsReceived);
                eventProperties.put("35", totalAppsSent);
                // Each summary line is a label and a byte count, for example "TOTAL BROWSERS
                // RECEIVED: 524288" followed by a newline.
                trafficInfo = trafficInfo + "TOTAL YOUTUBE RECEIVED: " + totalYoutubeReceived + "\n";
                trafficInfo = trafficInfo + "TOTAL YOUTUBE SEND: " + totalYoutubeSent + "\n";
                trafficInfo = trafficInfo + "TOTAL FACEBOOK RECEIVED: " + totalFacebookReceived + "\n";
                trafficInfo = trafficInfo + "TOTAL FACEBOOK SEND: " + totalFacebookSent + "\n";
                trafficInfo = trafficInfo + "TOTAL BROWSERS RECEIVED: " + totalBrowsersReceived + "\n";
                trafficInfo = trafficInfo + "TOTAL BROWSERS SEND: " + totalBrowsersSent + "\n";
                trafficInfo = trafficInfo + "TOTAL PROCESSES RECEIVED: " + totalAppsReceived + "\n";
                trafficInfo = trafficInfo + "TOTAL PROCESSES SEND: " + totalAppsSent + "\n";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return trafficInfo;
    }

    // Memory values in megabytes
    @SuppressLint({"NewApi"})
    public static void putMemoryInfo(Context context, JSONObject eventProperties) {
        // Below API 16 the memory service is not queried, and -1 is written for both keys.
        long usedMem = -1;
        long totalMem = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
            // Integer division by 1048576, the bytes in a MiB, truncates: 1610612735 bytes gives
            // 1535.
            long availableMem = memoryInfo.availMem / 1048576;
            totalMem = memoryInfo.totalMem / 1048576;
            // Used memory comes from the two truncated values: 3800 total and 1500 available give
            // 2300.
            usedMem = totalMem - availableMem;
        }
        if (eventProperties != null) {
            try {
                // Key "40" holds used memory and "41" total memory.
                eventProperties.put("40", usedMem);
                eventProperties.put("41", totalMem);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
