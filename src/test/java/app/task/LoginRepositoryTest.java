/*
 * Logs a new user in with an empty invite code and checks what the login leaves behind: a token,
 * the user info published as AppConfig.baseInfo, the same token saved in AppCoreCache under
 * "LOGIN_TOKEN", and a non-empty language list in AppConfig.accountInfo. A second login with that
 * token must come back to the same user id.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.AppCoreCache;
import app.injection.AppConfig;
import app.login.LoginResult;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginRepositoryTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    @Test
    public void inviteCodeLoginMakesAUserThatItsTokenLogsInAgain() {
        LoginRepository repository = new LoginRepository();
        LoginResult.LoginResultData created = repository.loginWithInviteCode("");
        assertNotNull(created.userInfo.token);
        assertSame(created.userInfo, AppConfig.baseInfo);
        assertEquals(created.userInfo.token, AppCoreCache.getInstance().getString("LOGIN_TOKEN", ""));
        assertFalse(AppConfig.accountInfo.supportLanguages.isEmpty());

        LoginResult.LoginResultData again = repository.loginWithToken(created.userInfo.token);
        assertEquals(created.userInfo.userId, again.userInfo.userId);
    }
}
