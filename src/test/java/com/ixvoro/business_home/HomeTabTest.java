/*
 * Builds MainActivity on Robolectric against the seeded home page and checks the home tab. Its
 * cells render and open the screens they point at, a today-promotion row adds its SKU to the cart,
 * and the banners lay out at sane heights. The dialog fragments shown after start-up (activity
 * popup, monthly notice, password reminder, service terms) appear under their tags and report back
 * to the server state. main() waits for a headline text and settles, so each test starts with the
 * page loaded and no call in flight. Tests configured with OnScreen.PHONE lay out on a phone-sized
 * display and tap as a finger would.
 */
package com.ixvoro.business_home;

import android.Manifest;
import android.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvoro.android.dianjia.R;
import com.ixvoro.android.dianjia.host.OnScreen;
import com.ixvoro.android.dianjia.main.MainActivity;
import com.ixvoro.business_category.search.TextSearchActivity;
import com.ixvoro.business_home.brand.BrandListActivity;
import com.ixvoro.business_home.coupon.CouponCenterActivity;
import com.ixvoro.business_home.detail.productdetail.ProductDetailActivity;
import com.ixvoro.business_home.h5.H5Activity;
import com.ixvoro.business_home.h5.PropagandaActivity;
import com.ixvoro.business_home.headline.HeadlineHomeActivity;
import com.ixvoro.business_home.message.MsgHomeActivity;
import com.ixvoro.business_home.scan.ScanSearchActivity;
import com.ixvoro.business_home.usualbuy.UsualBuyActivity;
import com.ixvoro.reslibrary.resp.UserResp;
import com.youth.banner.view.FirstPageNumIndicatorTextview;
import com.youth.banner.view.ImageWithMarkerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.settings.AppSettings;
import app.util.GsonUtils;

import static com.ixvoro.android.dianjia.host.OnScreen.shown;
import static com.ixvoro.android.dianjia.host.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab of /app/main (FirstPageFragment and its cells) on the stand-in's home page, and
 * the popups the tab shows after the version check.
 */
public class HomeTabTest extends HomeScreens {

    /**
     * setup() runs create, start and resume; the headline text showing is the sign that the home
     * page's data has arrived and been bound.
     */
    private MainActivity main() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shows(main, "夏季饮料备货指南"));
        settle();
        return main;
    }

    /**
     * Polls the framework fragment manager because these popups are android.app.DialogFragment
     * instances; the tag selects which popup, and a wrong tag just waits until await gives up.
     */
    private static DialogFragment dialog(MainActivity main, String tag) throws Exception {
        await(() -> main.getFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) main.getFragmentManager().findFragmentByTag(tag);
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void homeTab_showsTheServersPage_andAddsATodaySkuToTheCart() throws Exception {
        MainActivity main = main();
        assertTrue(shows(main, "限时抢购"));
        // the loaded page shows no error panel
        assertFalse(main.findViewById(R.id.network_error_tv_load_again).isShown());
        assertTrue(shows(main, "查看更多"));
        assertTrue(shows(main, "饮料陈列"));
        await(() -> shows(main, "猜你喜欢") && shows(main, "清风抽纸3层120抽*24包"));
        // tap goes through OnScreen, so the purchase icon must really be shown; the 600 ms idle
        // lets the add-to-cart flow run on the looper before the cart line is awaited.
        tap(row(main, "金龙鱼花生油5L").findViewById(R.id.today_promotion_goods_item_iv_purchase));
        idleFor(600);
        await(() -> cart().size() == 1);
        // The server's cart line is checked by SKU id, 1001 for this product's row in the seeded
        // catalogue.
        assertEquals(1001, cart().get(0).skuId);
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void bigBanners_showTheirPictures_indicatorListsThemAll_andABannerOpensItsLink() throws Exception {
        MainActivity main = main();
        // on the phone, the shown page's picture at a banner's height; the banner row under the headlines too,
        View screen = onScreen(main);
        // The pages are found by type under the banner cell; ViewPager keeps neighbouring pages as
        // children, so the loop below picks the one actually shown.
        ViewPager pages = view(screen.findViewById(R.id.big_banner_cell_banner), ViewPager.class);
        ImageView picture = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            ImageView each = ((ImageWithMarkerView) pages.getChildAt(i)).getImageView();
            // picture ends as the last child that OnScreen.shown accepts, or null when none is
            // shown, which the next assertion rejects.
            picture = shown(each) ? each : picture;
        }
        assertTrue(picture != null && picture.getDrawable() != null);
        // Half the screen height is the upper bound, which catches a picture stretched to the
        // whole viewport instead of the banner's own height.
        assertTrue(picture.getHeight() > 0 && picture.getHeight() < screen.getHeight() / 2);
        View row = screen.findViewById(R.id.horizontal_banner_item_iv_banner);
        assertTrue(shown(row) && row.getHeight() > 0 && row.getHeight() < screen.getHeight() / 2);
        // and the coupon card under it
        View card = screen.findViewById(R.id.iv_cell_banner);
        assertTrue(shown(card) && card.getHeight() > 0 && card.getHeight() < screen.getHeight() / 2);
        // the indicator, whichever banner the auto-play shows ("1/2" or "2/2")
        click(view(laidOut(main.getWindow().getDecorView()), FirstPageNumIndicatorTextview.class));
        assertTrue(shows(main, "2个活动"));
        RecyclerView rows = laidOut(main.getWindow().getDecorView()).findViewById(R.id.banner_dialog_layout_rv_banners);
        // Child 1 is the second of the two banners in the dialog's list, the one whose link leads
        // to the coupon centre.
        click(rows.getChildAt(1).findViewById(R.id.banner_dialog_banner_item_layout_iv_banner));
        assertEquals(CouponCenterActivity.class.getName(), nextScreen());
    }

    @Test
    public void homePopup_tappedOpensItsActivityPage_andIsNotShownAgain() throws Exception {
        MainActivity main = main();
        // The popup is found by its HomeActiveWindow tag; freshStateAndUser reset the server
        // state, so the member has not yet dismissed it.
        DialogFragment popup = dialog(main, "HomeActiveWindow");
        click(popup.getDialog().findViewById(R.id.dialog_home_active_iv));
        assertEquals(H5Activity.class.getName(), nextScreen());
        // doneBy records the members who have finished with the popup; tapping its picture counts
        // as done, not only closing it.
        assertTrue(home().popup.doneBy.contains(MEMBER));
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void homePopup_closed_isNotShownAgain() throws Exception {
        MainActivity main = main();
        DialogFragment popup = dialog(main, "HomeActiveWindow");
        tap(popup.getDialog().findViewById(R.id.dialog_home_active_iv_close));
        await(() -> home().popup.doneBy.contains(MEMBER));
        assertFalse(popup.isAdded());
    }

    @Test
    public void homePopup_stillOpenWhenTheScreenIsDestroyed_isNotReportedAsClosed() throws Exception {
        // The controller is kept so the screen can be taken through pause, stop and destroy while
        // the popup is still open.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        dialog(screen.get(), "HomeActiveWindow");
        screen.pause().stop().destroy();
        settle();
        // Tearing the screen down must not report the popup as done, so after settle() the member
        // is still missing from doneBy.
        assertFalse(home().popup.doneBy.contains(MEMBER));
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void monthlyNotice_isShownInsteadOfThePopup_andClosesFromItsCloseButton() throws Exception {
        // A monthly notice set before the screen is built makes the tab show the notice dialog
        // under the tag activity instead of the popup.
        home().monthNotice = "本月满额返券活动进行中";
        MainActivity main = main();
        DialogFragment notice = dialog(main, "activity");
        TextView content = notice.getDialog().findViewById(R.id.fragment_activities_tv_content);
        assertEquals("本月满额返券活动进行中", content.getText().toString());
        tap(notice.getDialog().findViewById(R.id.fragment_activities_close));
        assertFalse(notice.isAdded());
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void passwordReminder_afterATypedInLogin_whenThePopupIsDone_closesFromItsCloseButton() throws Exception {
        // Popup already done, member still on a default password, and the login flagged as typed
        // in: this is the combination under which the reminder shows under tag modifyPsd.
        home().popup.doneBy.add(MEMBER);
        home().defaultPasswordMembers.add(MEMBER);
        AppSettings.getInstance().setLoginFromTypeIn(true);
        MainActivity main = main();
        DialogFragment reminder = dialog(main, "modifyPsd");
        TextView content = reminder.getDialog().findViewById(R.id.fragment_modify_psd_remind_dialog_tv_content);
        // The reminder shows the server's password notice text as it stands in the home state.
        assertEquals(home().passwordNotice, content.getText().toString());
        tap(reminder.getDialog().findViewById(R.id.fragment_modify_psd_remind_dialog_close_layout));
        assertFalse(reminder.isAdded());
    }

    @Test
    public void serviceTerms_notYetAgreed_showTheProtocol_andAgreeingIsStored() throws Exception {
        // The agreement is cleared on both sides: the server forgets it, and the stored user is
        // rewritten with isAgreeUserProtocol false, undoing what freshStateAndUser set.
        home().termsAgreedBy.clear();
        UserResp user = GsonUtils.fromJson(AppSettings.getInstance().getUser(), UserResp.class);
        user.isAgreeUserProtocol = false;
        AppSettings.getInstance().setUser(GsonUtils.toJson(user));
        MainActivity main = main();
        // The protocol dialog lives in the window's view tree rather than in a tagged fragment, so
        // its agree button is awaited by id.
        await(() -> main.getWindow().getDecorView().findViewById(R.id.view_protocol_dialog_tv_agree) != null);
        click(main.getWindow().getDecorView().findViewById(R.id.view_protocol_dialog_tv_agree));
        await(() -> home().termsAgreedBy.contains(MEMBER));
    }

    @Test
    @Config(qualifiers = OnScreen.PHONE)
    public void cells_openTheirScreens() throws Exception {
        MainActivity main = main();
        // nextScreen() consumes the started intent without building the screen, so each following
        // cell is tapped on the same main screen.
        tap(laidOut(main.getWindow().getDecorView()).findViewById(R.id.headlines_cell_item_ll_parent));
        assertEquals(HeadlineHomeActivity.class.getName(), nextScreen());
        // The banner is clicked through its whole list row, found by walking up from the image to
        // the RecyclerView.
        click(row(laidOut(main.getWindow().getDecorView()).findViewById(R.id.horizontal_banner_item_iv_banner)));
        assertEquals(PropagandaActivity.class.getName(), nextScreen());
        // the tile as a finger taps it: on its name
        tap(find(laidOut(main.getWindow().getDecorView()), "常购清单"));
        assertEquals(UsualBuyActivity.class.getName(), nextScreen());
        // further down, as the phone shows them
        tap(scrolledIn(main, R.id.swipe_target, null, R.id.brand_title_cell_ll_check_more));
        assertEquals(BrandListActivity.class.getName(), nextScreen());
        tap(scrolledIn(main, R.id.swipe_target, null, R.id.grid_product_item_rl_base));
        assertEquals(ProductDetailActivity.class.getName(), nextScreen());
    }

    @Test
    public void messageSearchAndScanEntries_openTheirScreens() throws Exception {
        MainActivity main = main();
        // the title's entries as a finger taps them: the messages' word, the search box's hint
        tap(find(laidOut(main.getWindow().getDecorView()), "消息"));
        assertEquals(MsgHomeActivity.class.getName(), nextScreen());
        // Waits until the search title has text, since tap aims a finger at the view's shown
        // content.
        await(() -> ((TextView) main.findViewById(R.id.first_page_title_tv_search)).length() > 0);
        tap(main.findViewById(R.id.first_page_title_tv_search));
        assertEquals(TextSearchActivity.class.getName(), nextScreen());
        // Camera permission is granted first so the scan entry goes past the permission request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        click(main.findViewById(R.id.first_page_title_scan_layout));
        // The scan tap first starts a screen that next() builds; that screen then starts
        // ScanSearchActivity, whose name nextScreen() reads.
        next();
        assertEquals(ScanSearchActivity.class.getName(), nextScreen());
    }
}
