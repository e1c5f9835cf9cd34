/*
 * Describes one test server: its URL, the port used for socket probes, a derived test URL, a
 * status code and the probe results. Every constructor derives testUrl by swapping a known file
 * name in the URL for a script name. Each starts socketOk and httpOk false with latency -1, except
 * the full constructor, which takes them as given; ServerTestTask later writes its outcome through
 * the setters. toString gives "url:port".
 */
package internet.speedlite.speedmeter2018;

public class ServerEntry {

    /**
     * Status codes for the status field; this class has no setter, so status stays as constructed.
     */
    public static int STATUS_IDLE = 0;
    public static int STATUS_RUNNING = 1;
    public static int STATUS_DONE = 2;
    public static int STATUS_FAILED = 3;

    private String url;
    private String testUrl;
    private int port;

    private int status;

    private boolean socketOk;
    private boolean httpOk;

    /**
     * -1 means not yet tested; ServerTestTask stores a round-trip time in milliseconds on success
     * and -2 on failure.
     */
    private long latency;

    private boolean secure;

    public ServerEntry() {
        super();

        url = "";
        testUrl = "";
        port = 8080;

        status = STATUS_IDLE;

        socketOk = false;
        httpOk = false;

        latency = -1;

        secure = false;
    }


    public ServerEntry(ProxyConfig proxyConfig, int status, boolean secure) {
        this.url = proxyConfig.getHost();

        if (proxyConfig.getHost().contains("simple.download.test")) {                               // replace to 'speedtest.php'
            this.testUrl = proxyConfig.getHost().replace("simple.download.test", "speedtest.php");
        } else if (proxyConfig.getHost().contains("random4000x4000.jpg")) {                         // replace to 'upload.php'
            this.testUrl = proxyConfig.getHost().replace("random4000x4000.jpg", "upload.php");
        } else {
            this.testUrl = proxyConfig.getHost();
        }

        this.port = proxyConfig.getPort();

        this.status = status;

        this.socketOk = false;                  // still untested
        this.httpOk = false;                    // still untested

        this.latency = -1;

        this.secure = secure;
    }


    public ServerEntry(String url, int port, int status) {
        this.url = url;

        // The first marker found wins, and String.replace swaps every occurrence of it in the URL.
        if (url.contains("simple.download.test")) {                               // replace to 'speedtest.php'
            this.testUrl = url.replace("simple.download.test", "speedtest.php");
        } else if (url.contains("random4000x4000.jpg")) {                         // replace to 'upload.php'
            this.testUrl = url.replace("random4000x4000.jpg", "upload.php");
        } else {
            this.testUrl = url;
        }

        this.port = port;

        this.status = status;

        this.socketOk = false;                  // still untested
        this.httpOk = false;                    // still untested

        this.latency = -1;

        this.secure = false;
    }

    /**
     * Restores an entry together with earlier probe results; testUrl is still derived from url
     * rather than passed in.
     */
    public ServerEntry(String url, int port, int status, boolean socketOk, boolean httpOk, long latency, boolean secure) {
        this.url = url;

        if (url.contains("simple.download.test")) {                               // replace to 'speedtest.php'
            this.testUrl = url.replace("simple.download.test", "speedtest.php");
        } else if (url.contains("random4000x4000.jpg")) {                         // replace to 'upload.php'
            this.testUrl = url.replace("random4000x4000.jpg", "upload.php");
        } else {
            this.testUrl = url;
        }

        this.port = port;

        this.status = status;

        this.socketOk = socketOk;
        this.httpOk = httpOk;

        this.latency = latency;

        this.secure = secure;
    }

    public String getUrl() {
        return url;
    }

    public long getLatency() {
        return latency;
    }

    public void setLatency(long latency) {
        this.latency = latency;
    }

    /**
     * Only url changes; testUrl keeps the value derived at construction.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setSocketOk(boolean socketOk) {
        this.socketOk = socketOk;
    }

    public String getTestUrl() {
        return testUrl;
    }

    public void setHttpOk(boolean httpOk) {
        this.httpOk = httpOk;
    }

    public int getPort() {
        return port;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSocketOk() {
        return socketOk;
    }

    public boolean isHttpOk() {
        return httpOk;
    }

    public boolean isSecure() {
        return secure;
    }

    @Override
    public String toString() {
        return url + ":" + port;
    }
}
