// Host framework stand-in: holds only what this bank's code calls.
package kd.ebg.egf.common.framework.communication;

/**
 * Connection settings of one bank request; the host supplies the address, the bank's code the URI.
 */
public class ConnectionFactory {

    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
