/*
 * Runnable that sets the client's state back to 0 so connect's state guard accepts a new attempt,
 * then calls connect and ignores its result.
 */
package app.referrer.install;

public final class RetryTask implements Runnable {

    public final InstallReferrerClient client;

    public RetryTask(InstallReferrerClient client) {
        this.client = client;
    }

    @Override
    public final void run() {
        client.state = 0;
        client.connect();
    }
}
