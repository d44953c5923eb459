package com.ixvoro.business_home;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.business_home.headline.HeadlineCommentActivity;
import com.ixvoro.business_home.headline.HeadlineDetailActivity;
import com.ixvoro.business_home.headline.HeadlineHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Headlines (/home/headline/home), a headline's page with its js:// bridge (star, comment), and
 * the comment screen; sharing the page to WeChat.
 */
public class HeadlineTest extends HomeScreens {

    private static void js(WebView page, String url) {
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
    }

    private static HeadlineDetailActivity detail() throws Exception {
        HeadlineHomeActivity list = open("/home/headline/home", null);
        await(() -> shows(list, "夏季饮料备货指南"));
        // Lets the list's remaining calls finish, so the tap lands on a bound row and no late
        // answer arrives during the detail screen.
        settle();
        click(row(list, "夏季饮料备货指南"));
        HeadlineDetailActivity detail = (HeadlineDetailActivity) next();
        settle();
        return detail;
    }

    @Test
    public void sharingToWeChat_withoutTheWeChatApp_asksToInstallIt() throws Exception {
        HeadlineDetailActivity detail = detail();
        click(detail.findViewById(R.id.activity_headline_detail_right_corner_cl_share));
        // The share sheet is a PopupWindow, so it is reached through the application shadow's
        // latest popup rather than through the activity's view tree.
        PopupWindow share = shadowOf(app()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        click(share.getContentView().findViewById(R.id.view_h5_share_ll_wechat));
        assertFalse(share.isShowing());
        assertTrue(ShadowToast.showedToast("请您先安装微信客户端"));
    }

    @Test
    public void headline_opensItsPage_starIsCounted_andACommentIsStored() throws Exception {
        HeadlineDetailActivity detail = detail();
        WebView page = detail.findViewById(R.id.activity_headline_detail_web_view);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("files/headline_1.html"));

        js(page, "js://giveStar?headlineId=1");
        await(() -> home().headlines.get(0).starredBy.contains(MEMBER));
        // The app reports the star back to the page by loading a javascript: URL, so the page's
        // last loaded URL is what gets checked.
        await(() -> "javascript:returnGivestarSuccess(1,2)".equals(shadowOf(page).getLastLoadedUrl()));

        js(page, "js://headLineComment");
        // The bridge call starts the comment screen, which next() builds so the test can type into
        // it and submit as a user would.
        HeadlineCommentActivity comment = (HeadlineCommentActivity) next();
        ((EditText) comment.findViewById(R.id.activity_headline_comment_et_input)).setText("很实用");
        click(comment.findViewById(R.id.activity_headline_comment_tv_submit));
        await(() -> home().headlines.get(0).comments.size() == 1);
        assertEquals("很实用", home().headlines.get(0).comments.get(0).content);
    }
}
