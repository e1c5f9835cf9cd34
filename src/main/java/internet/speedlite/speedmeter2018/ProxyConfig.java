/*
 * Holds a host and port pair; ServerEntry copies both into a new entry, and toString joins them as
 * "host:port".
 */
package internet.speedlite.speedmeter2018;

public class ProxyConfig {

    private String host;
    private int port;

    /**
     * Defaults to an empty host and port 8080, so toString gives ":8080" until a host is set.
     */
    public ProxyConfig() {
        super();

        host = "";
        port = 8080;
    }

    public ProxyConfig(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }
}
