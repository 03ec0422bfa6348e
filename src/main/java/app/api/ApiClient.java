package app.api;

/**
 * The client side of the command API.
 */
public final class ApiClient {

    /**
     * Marks the provider of the device params that go with each request.
     */
    public interface DeviceInfoSource {
    }
}
