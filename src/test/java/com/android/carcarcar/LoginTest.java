/*
 * Walks the login page against the test server. It covers opening the page from the Mine tab, the
 * enabling of the buttons and the 60-second code countdown, logging in with the code the server
 * sent, a wrong code, and the agreement link. openLogin gets there as a guest by tapping the beans
 * entry on the Mine page, which leaves LoginFragment on top. Each test therefore starts from
 * main() and calls openLogin first.
 */
package com.android.carcarcar;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.carcarcar.base.UserHelper;
import com.android.carcarcar.ui.WebPageFragment;
import com.android.carcarcar.ui.mine.fragment.LoginFragment;
import com.android.carcarcar.ui.MainFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import me.yokeyword.fragmentation.SupportActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTest {
    private View openLogin(SupportActivity main) {
        tapTab(main, "我的");
        waitFor("the Mine page", () -> find(main.getWindow().getDecorView(), "我的开心豆") != null);
        // For a guest, tapping this entry leads to LoginFragment instead of the beans page.
        click(main.getWindow().getDecorView(), "我的开心豆");
        return top(main, LoginFragment.class).getView();
    }

    /**
     * setText fires the field's text watchers just as typing would, so the enabling rules react to
     * it.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void aGuestLogsInWithTheCodeTheServerSentAndTheMineHeaderShowsTheUser() {
        SupportActivity main = main();
        View login = openLogin(main);
        type(login, R.id.et_phone, "13800000001");
        TextView send = login.findViewById(R.id.send_verify_click);
        send.performClick();
        // Right after sending, the button shows 60s and is disabled.
        waitFor("the countdown", () -> "60s".contentEquals(send.getText()));
        assertFalse(send.isEnabled());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // Advancing the paused main looper by 60 seconds runs the whole countdown, after which the
        // button's original text returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", send.getText().toString());

        // server.lastSmsCode reads the code the test server sent to this number, so the login uses
        // the real code.
        type(login, R.id.et_verify, server.lastSmsCode("13800000001"));
        login.findViewById(R.id.login_btn).performClick();
        // Login is expected to return to MainFragment.
        top(main, MainFragment.class);
        View root = main.getWindow().getDecorView();
        waitFor("the header", () -> texts(root).contains("我的钱包  35.50"));
        assertTrue(texts(root).contains("13800000001"));
        assertTrue(UserHelper.isLogin());
    }

    @Test
    public void theButtonsFollowThePhoneFormatAndCodeLengthAndAWrongCodeKeepsTheGuestOnThePage() {
        SupportActivity main = main();
        View login = openLogin(main);
        View send = login.findViewById(R.id.send_verify_click), verify = login.findViewById(R.id.et_verify),
                ok = login.findViewById(R.id.login_btn);
        // A ten-digit number leaves both the send button and the code field disabled; an
        // eleven-digit one enables both.
        type(login, R.id.et_phone, "1380000000");
        assertFalse(send.isEnabled() || verify.isEnabled());
        type(login, R.id.et_phone, "13800000002");
        assertTrue(send.isEnabled() && verify.isEnabled());
        // A five-digit code keeps the login button disabled; a six-digit code enables it.
        type(login, R.id.et_verify, "12345");
        assertFalse(ok.isEnabled());
        send.performClick();
        waitFor("the code", () -> server.lastSmsCode("13800000002") != null);
        // Picks a six-digit code that differs from the one sent: 000001 if the real code is
        // 000000, and 000000 otherwise.
        String wrong = server.lastSmsCode("13800000002").equals("000000") ? "000001" : "000000";
        type(login, R.id.et_verify, wrong);
        assertTrue(ok.isEnabled());
        ok.performClick();
        waitFor("the answer", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(main.getTopFragment() instanceof LoginFragment);
        assertFalse(UserHelper.isLogin());
    }

    @Test
    public void theAgreementLinkOpensTheServiceTerms() {
        SupportActivity main = main();
        View login = openLogin(main);
        TextView protocol = login.findViewById(R.id.user_protocol);
        // The agreement link is a QMUITouchableSpan inside the spanned text, and its onClick is
        // called directly in place of a touch.
        android.text.Spanned text = (android.text.Spanned) protocol.getText();
        ((com.qmuiteam.qmui.span.QMUITouchableSpan) text.getSpans(0, text.length(),
                com.qmuiteam.qmui.span.QMUITouchableSpan.class)[0]).onClick(protocol);
        WebPageFragment page = top(main, WebPageFragment.class);
        // The web page gets its address through the "url" argument.
        assertTrue(page.getArguments().getString("url").endsWith("page/agreement"));
        assertTrue(texts(page.getView()).contains("服务协议"));
    }
}
