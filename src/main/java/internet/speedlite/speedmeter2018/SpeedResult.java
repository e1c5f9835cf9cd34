/*
 * Holds the figures of one speed test and turns a few of them into display strings. ResultsAdapter
 * reads download and upload as kbps, and the ping, latitude and longitude getters map marker
 * values to fixed text instead of numbers.
 */
package internet.speedlite.speedmeter2018;

public class SpeedResult {

    private double download;
    private double upload;

    /**
     * A display string; ResultsAdapter shows it in the row's date view and in formatHtml.
     */
    private String dataUsed;

    private int connections;
    private int threads;

    private String ip;

    private int connType;

    private String serverName;

    private long ping;

    private int retries;
    private int samples;

    private String serverHost;
    private double latitude;
    private double longitude;

    private int rank;

    private int duration;
    private int bytesSent;
    private int bytesReceived;


    /**
     * All values are positional; neighbouring int and double parameters share types, so swapped
     * arguments still compile.
     */
    public SpeedResult(int connections, int threads, double download, double upload, long ping,
                       int retries, int samples, int duration, int bytesSent, int bytesReceived,
                       String dataUsed, int connType, String serverName, String ip, String serverHost,
                       double latitude, double longitude, int rank) {
        this.connections = connections;
        this.threads = threads;
        this.download = download;
        this.upload = upload;
        this.ping = ping;
        this.retries = retries;
        this.samples = samples;
        this.duration = duration;
        this.bytesSent = bytesSent;
        this.bytesReceived = bytesReceived;
        this.dataUsed = dataUsed;
        this.connType = connType;
        this.serverName = serverName;
        this.ip = ip;
        this.serverHost = serverHost;
        this.latitude = latitude;
        this.longitude = longitude;
        this.rank = rank;
    }

    public double getDownload() {
        return download;
    }

    public double getUpload() {
        return upload;
    }

    public String getDataUsed() {
        return dataUsed;
    }

    public int getConnections() {
        return connections;
    }

    public int getThreads() {
        return threads;
    }

    public String getIp() {
        return ip;
    }

    public int getConnType() {
        return connType;
    }

    public String getPing() {
        String pingStr = "";

        // A stored 3001 prints as "> 3000"; any other value, 3000 included, prints as its plain
        // digits.
        if (ping == 3001) {
            pingStr = "> 3000";
        } else {
            pingStr = Long.valueOf(ping).toString();
        }

        return pingStr;
    }

    public String getLatitude() {
        String latStr = "";

        // 91.0 lies outside the valid latitude range of -90 to 90 and is treated as no value,
        // printed as "-".
        if (latitude != 91.0) {
            latStr = Double.valueOf(latitude).toString();
        } else {
            latStr = "-";
        }

        return latStr;
    }

    public String getLongitude() {
        String lonStr = "";

        // Likewise 181.0, beyond the -180 to 180 longitude range, prints as "-"; other values go
        // through Double.toString, so 21.0 prints as "21.0".
        if (longitude != 181.0) {
            lonStr = Double.valueOf(longitude).toString();
        } else {
            lonStr = "-";
        }

        return lonStr;
    }

    public int getRank() {
        return rank;
    }
}
