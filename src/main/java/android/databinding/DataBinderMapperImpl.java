/*
 * Translates between layout resource ids, root-view tag strings and binding classes, and between
 * numeric binding-variable ids and their names, by overriding DataBinderMapper from the Android
 * data binding library. getDataBinder takes a layout id and an inflated root view, checks that the
 * view's tag is the exact string expected for that layout, and then constructs the matching
 * binding around that view. getLayoutId runs the other way, from a tag string to a layout id. The
 * two switches agree: each tag string checked in getDataBinder appears in getLayoutId returning
 * the same id, so a tag read from a view can be turned into an id and handed back. Unknown ids
 * give null, unknown tags give 0 and out-of-range variable ids give null, so callers see these
 * results instead of exceptions.
 */
package android.databinding;

import android.view.View;

import com.android.carcarcar.R;
import com.android.carcarcar.databinding.BeansRechargeDialogBinding;
import com.android.carcarcar.databinding.BeansRecordListItemBinding;
import com.android.carcarcar.databinding.BeansTransferDialogBinding;
import com.android.carcarcar.databinding.BrandListItemBinding;
import com.android.carcarcar.databinding.BrandSelectFragmentBinding;
import com.android.carcarcar.databinding.BuyingFragmentBinding;
import com.android.carcarcar.databinding.CarAgeInputHeaderBinding;
import com.android.carcarcar.databinding.CarListItemBinding;
import com.android.carcarcar.databinding.CarPriceInputHeaderBinding;
import com.android.carcarcar.databinding.CarSourceDetailBannerHeaderBinding;
import com.android.carcarcar.databinding.CarSourceDetailContentBinding;
import com.android.carcarcar.databinding.CarSourceDetailFragmentBinding;
import com.android.carcarcar.databinding.CarSourceFilterHeaderBinding;
import com.android.carcarcar.databinding.CarSourceFragmentBinding;
import com.android.carcarcar.databinding.CityLocationFragmentBinding;
import com.android.carcarcar.databinding.CitySelectFragmentBinding;
import com.android.carcarcar.databinding.ColorSelectListItemBinding;
import com.android.carcarcar.databinding.FeedBackFragmentBinding;
import com.android.carcarcar.databinding.HomeBannerHeaderBinding;
import com.android.carcarcar.databinding.HomeBrandItemBinding;
import com.android.carcarcar.databinding.HomeCarSourceHeaderBinding;
import com.android.carcarcar.databinding.HomeFragmentBinding;
import com.android.carcarcar.databinding.HomeGridHeaderBinding;
import com.android.carcarcar.databinding.HomeSearchHeaderBinding;
import com.android.carcarcar.databinding.HomeUserHeaderBinding;
import com.android.carcarcar.databinding.HotBrandItemBinding;
import com.android.carcarcar.databinding.HotBrandRvHeaderBinding;
import com.android.carcarcar.databinding.LauncherActivityBinding;
import com.android.carcarcar.databinding.LocationCityListItemBinding;
import com.android.carcarcar.databinding.LocationCitySectionHeaderLayoutBinding;
import com.android.carcarcar.databinding.LoginFragmentBinding;
import com.android.carcarcar.databinding.MainFragmentBinding;
import com.android.carcarcar.databinding.MessageListItemBinding;
import com.android.carcarcar.databinding.MineBeansFragmentBinding;
import com.android.carcarcar.databinding.MineCarSourceFragmentBinding;
import com.android.carcarcar.databinding.MineFragmentBinding;
import com.android.carcarcar.databinding.MineRecommendQrCodeFragmentBinding;
import com.android.carcarcar.databinding.NewsFragmentBinding;
import com.android.carcarcar.databinding.NewsListItemBinding;
import com.android.carcarcar.databinding.PayViewPhoneDialogBinding;
import com.android.carcarcar.databinding.PublishCarFragmentBinding;
import com.android.carcarcar.databinding.PublishWantBuyFragmentBinding;
import com.android.carcarcar.databinding.RecyclerViewIncludeBinding;
import com.android.carcarcar.databinding.RefreshRecyclerViewIncludeBinding;
import com.android.carcarcar.databinding.RefreshRecyclerWithEmptyViewBinding;
import com.android.carcarcar.databinding.ReportDialogBinding;
import com.android.carcarcar.databinding.SectionHeaderLayoutBinding;
import com.android.carcarcar.databinding.SeriesListItemBinding;
import com.android.carcarcar.databinding.StickyRecyclerLayoutBinding;
import com.android.carcarcar.databinding.WantBuyDetailFragmentBinding;
import com.android.carcarcar.databinding.WantBuyListItemBinding;
import com.android.carcarcar.databinding.WantBuyRequireListItemBinding;
import com.android.carcarcar.databinding.WebPageFragmentBinding;
import com.android.commonlibs.databinding.BaseViewBinding;
import com.android.commonlibs.databinding.RichEditFragmentBinding;

/**
 * Holds no instance fields; every method only reads constants or the static name array below, so
 * one instance can answer any number of lookups in any order, with no setup call needed first.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing to initialise, because all lookups are switch statements or static data.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Picks one case by layoutId; that case validates the view's tag and then calls the binding's
   * (component, view) constructor. bindingComponent is never read here and is passed through as
   * given, null included. view is dereferenced only inside a matching case, so a null view with an
   * id that has no case returns null instead of throwing. A matching id with a missing or wrong
   * tag throws, and an id with no case returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Case labels are layout id constants, and Java rejects duplicate labels at compile time, so
    // every layout listed here must have a distinct id. The order of the cases has no effect on
    // which case is chosen.
    switch(layoutId) {
      // Every case repeats the same three steps with its own layout name: read the tag, reject
      // null, require the exact tag string, then build the binding. Example: id
      // R.layout.beans_recharge_dialog with a root tagged "layout/beans_recharge_dialog_0" yields
      // a BeansRechargeDialogBinding wrapping that view.
      case R.layout.beans_recharge_dialog: {
        // The tag is an Object, so whatever was last stored with setTag on the root arrives here
        // unconverted.
        Object tag = view.getTag();
        // Checked before the string comparison so a missing tag raises its own RuntimeException
        // with its own message. Without this step, equals(null) would return false and the caller
        // would get the IllegalArgumentException meant for a wrong tag.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The literal is the receiver of equals, so the test needs no cast and a non-String tag
        // simply fails to match. The match is exact and case-sensitive, so a tag that differs only
        // in letter case or in its suffix is rejected too.
        if (!"layout/beans_recharge_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for beans_recharge_dialog is invalid. Received: " + tag);
        }
        // A fresh binding object is created on every call, since nothing is cached here; calling
        // twice with the same view constructs two separate bindings.
        return new BeansRechargeDialogBinding(bindingComponent, view);
      }
      case R.layout.beans_record_list_item: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/beans_record_list_item_0".equals(tag)) {
          // The message carries the received tag, which shows which layout the view really came
          // from. Example: a root tagged "layout/brand_list_item_0" passed with id
          // R.layout.beans_record_list_item throws "The tag for beans_record_list_item is invalid.
          // Received: layout/brand_list_item_0".
          throw new IllegalArgumentException("The tag for beans_record_list_item is invalid. Received: " + tag);
        }
        return new BeansRecordListItemBinding(bindingComponent, view);
      }
      case R.layout.beans_transfer_dialog: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/beans_transfer_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for beans_transfer_dialog is invalid. Received: " + tag);
        }
        return new BeansTransferDialogBinding(bindingComponent, view);
      }
      case R.layout.brand_list_item: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/brand_list_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for brand_list_item is invalid. Received: " + tag);
        }
        return new BrandListItemBinding(bindingComponent, view);
      }
      case R.layout.brand_select_fragment: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/brand_select_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for brand_select_fragment is invalid. Received: " + tag);
        }
        return new BrandSelectFragmentBinding(bindingComponent, view);
      }
      case R.layout.buying_fragment: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/buying_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for buying_fragment is invalid. Received: " + tag);
        }
        return new BuyingFragmentBinding(bindingComponent, view);
      }
      // Header layouts go through the same checks as fragments and list items; the mapper treats
      // every layout the same way, whatever role it plays on screen.
      case R.layout.car_age_input_header: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/car_age_input_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for car_age_input_header is invalid. Received: " + tag);
        }
        return new CarAgeInputHeaderBinding(bindingComponent, view);
      }
      case R.layout.car_list_item: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/car_list_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for car_list_item is invalid. Received: " + tag);
        }
        return new CarListItemBinding(bindingComponent, view);
      }
      case R.layout.car_price_input_header: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/car_price_input_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for car_price_input_header is invalid. Received: " + tag);
        }
        return new CarPriceInputHeaderBinding(bindingComponent, view);
      }
      case R.layout.car_source_detail_banner_header: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/car_source_detail_banner_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for car_source_detail_banner_header is invalid. Received: " + tag);
        }
        return new CarSourceDetailBannerHeaderBinding(bindingComponent, view);
      }
      case R.layout.car_source_detail_content: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/car_source_detail_content_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for car_source_detail_content is invalid. Received: " + tag);
        }
        return new CarSourceDetailContentBinding(bindingComponent, view);
      }
      case R.layout.car_source_detail_fragment: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/car_source_detail_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for car_source_detail_fragment is invalid. Received: " + tag);
        }
        return new CarSourceDetailFragmentBinding(bindingComponent, view);
      }
      case R.layout.car_source_filter_header: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/car_source_filter_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for car_source_filter_header is invalid. Received: " + tag);
        }
        return new CarSourceFilterHeaderBinding(bindingComponent, view);
      }
      case R.layout.car_source_fragment: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/car_source_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for car_source_fragment is invalid. Received: " + tag);
        }
        return new CarSourceFragmentBinding(bindingComponent, view);
      }
      case R.layout.city_location_fragment: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/city_location_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for city_location_fragment is invalid. Received: " + tag);
        }
        return new CityLocationFragmentBinding(bindingComponent, view);
      }
      case R.layout.city_select_fragment: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/city_select_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for city_select_fragment is invalid. Received: " + tag);
        }
        return new CitySelectFragmentBinding(bindingComponent, view);
      }
      case R.layout.color_select_list_item: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/color_select_list_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for color_select_list_item is invalid. Received: " + tag);
        }
        return new ColorSelectListItemBinding(bindingComponent, view);
      }
      case R.layout.home_banner_header: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/home_banner_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for home_banner_header is invalid. Received: " + tag);
        }
        return new HomeBannerHeaderBinding(bindingComponent, view);
      }
      case R.layout.home_brand_item: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/home_brand_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for home_brand_item is invalid. Received: " + tag);
        }
        return new HomeBrandItemBinding(bindingComponent, view);
      }
      case R.layout.home_car_source_header: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/home_car_source_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for home_car_source_header is invalid. Received: " + tag);
        }
        return new HomeCarSourceHeaderBinding(bindingComponent, view);
      }
      // Worked case: getDataBinder(component, root, R.layout.home_fragment) with root.getTag()
      // equal to "layout/home_fragment_0" passes both checks and returns a HomeFragmentBinding
      // built on root.
      case R.layout.home_fragment: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/home_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        return new HomeFragmentBinding(bindingComponent, view);
      }
      case R.layout.home_grid_header: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/home_grid_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for home_grid_header is invalid. Received: " + tag);
        }
        return new HomeGridHeaderBinding(bindingComponent, view);
      }
      case R.layout.home_search_header: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/home_search_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for home_search_header is invalid. Received: " + tag);
        }
        return new HomeSearchHeaderBinding(bindingComponent, view);
      }
      case R.layout.home_user_header: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/home_user_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for home_user_header is invalid. Received: " + tag);
        }
        return new HomeUserHeaderBinding(bindingComponent, view);
      }
      case R.layout.hot_brand_item: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/hot_brand_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for hot_brand_item is invalid. Received: " + tag);
        }
        return new HotBrandItemBinding(bindingComponent, view);
      }
      case R.layout.hot_brand_rv_header: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/hot_brand_rv_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for hot_brand_rv_header is invalid. Received: " + tag);
        }
        return new HotBrandRvHeaderBinding(bindingComponent, view);
      }
      case R.layout.location_city_list_item: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/location_city_list_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for location_city_list_item is invalid. Received: " + tag);
        }
        return new LocationCityListItemBinding(bindingComponent, view);
      }
      case R.layout.location_city_section_header_layout: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/location_city_section_header_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for location_city_section_header_layout is invalid. Received: " + tag);
        }
        return new LocationCitySectionHeaderLayoutBinding(bindingComponent, view);
      }
      // Pairs with getLayoutId: a root tagged "layout/login_fragment_0" maps there to
      // R.layout.login_fragment, and passing that id back here with the same root passes the tag
      // check and returns a LoginFragmentBinding.
      case R.layout.login_fragment: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/login_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for login_fragment is invalid. Received: " + tag);
        }
        return new LoginFragmentBinding(bindingComponent, view);
      }
      case R.layout.main_fragment: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/main_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        }
        return new MainFragmentBinding(bindingComponent, view);
      }
      case R.layout.message_list_item: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/message_list_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for message_list_item is invalid. Received: " + tag);
        }
        return new MessageListItemBinding(bindingComponent, view);
      }
      case R.layout.mine_beans_fragment: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/mine_beans_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for mine_beans_fragment is invalid. Received: " + tag);
        }
        return new MineBeansFragmentBinding(bindingComponent, view);
      }
      case R.layout.mine_car_source_fragment: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/mine_car_source_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for mine_car_source_fragment is invalid. Received: " + tag);
        }
        return new MineCarSourceFragmentBinding(bindingComponent, view);
      }
      case R.layout.mine_fragment: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/mine_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        return new MineFragmentBinding(bindingComponent, view);
      }
      case R.layout.mine_recommend_qr_code_fragment: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/mine_recommend_qr_code_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for mine_recommend_qr_code_fragment is invalid. Received: " + tag);
        }
        return new MineRecommendQrCodeFragmentBinding(bindingComponent, view);
      }
      case R.layout.news_fragment: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/news_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for news_fragment is invalid. Received: " + tag);
        }
        return new NewsFragmentBinding(bindingComponent, view);
      }
      case R.layout.news_list_item: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/news_list_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for news_list_item is invalid. Received: " + tag);
        }
        return new NewsListItemBinding(bindingComponent, view);
      }
      case R.layout.publish_car_fragment: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/publish_car_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for publish_car_fragment is invalid. Received: " + tag);
        }
        return new PublishCarFragmentBinding(bindingComponent, view);
      }
      case R.layout.publish_want_buy_fragment: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/publish_want_buy_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for publish_want_buy_fragment is invalid. Received: " + tag);
        }
        return new PublishWantBuyFragmentBinding(bindingComponent, view);
      }
      // The three recycler layouts here have similar names, but each accepts only its own tag. A
      // root tagged "layout/refresh_recycler_view_include_0" passed with
      // R.layout.refresh_recycler_with_empty_view fails the equals test and throws.
      case R.layout.recycler_view_include: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/recycler_view_include_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for recycler_view_include is invalid. Received: " + tag);
        }
        return new RecyclerViewIncludeBinding(bindingComponent, view);
      }
      case R.layout.refresh_recycler_view_include: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/refresh_recycler_view_include_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for refresh_recycler_view_include is invalid. Received: " + tag);
        }
        return new RefreshRecyclerViewIncludeBinding(bindingComponent, view);
      }
      case R.layout.refresh_recycler_with_empty_view: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/refresh_recycler_with_empty_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for refresh_recycler_with_empty_view is invalid. Received: " + tag);
        }
        return new RefreshRecyclerWithEmptyViewBinding(bindingComponent, view);
      }
      case R.layout.report_dialog: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/report_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for report_dialog is invalid. Received: " + tag);
        }
        return new ReportDialogBinding(bindingComponent, view);
      }
      // The label comes from the fully qualified R class named on this line, while the binding
      // class comes from the separately imported databinding package. Because it shares this
      // switch with the app's own ids, its value must differ from every other label or the class
      // will not compile.
      case com.android.umshare.R.layout.rich_edit_fragment: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The expected tag holds only the layout name, with no package part, so it has the same
        // form as the tags of the app's own layouts.
        if (!"layout/rich_edit_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for rich_edit_fragment is invalid. Received: " + tag);
        }
        return new RichEditFragmentBinding(bindingComponent, view);
      }
      case R.layout.want_buy_detail_fragment: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/want_buy_detail_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for want_buy_detail_fragment is invalid. Received: " + tag);
        }
        return new WantBuyDetailFragmentBinding(bindingComponent, view);
      }
      case R.layout.want_buy_list_item: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/want_buy_list_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for want_buy_list_item is invalid. Received: " + tag);
        }
        return new WantBuyListItemBinding(bindingComponent, view);
      }
      case R.layout.want_buy_require_list_item: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/want_buy_require_list_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for want_buy_require_list_item is invalid. Received: " + tag);
        }
        return new WantBuyRequireListItemBinding(bindingComponent, view);
      }
      case R.layout.web_page_fragment: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/web_page_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for web_page_fragment is invalid. Received: " + tag);
        }
        return new WebPageFragmentBinding(bindingComponent, view);
      }
      // Like rich_edit_fragment, this id comes from the other R class named on this line and is
      // checked and constructed the same way.
      case com.android.umshare.R.layout.base_view: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/base_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for base_view is invalid. Received: " + tag);
        }
        return new BaseViewBinding(bindingComponent, view);
      }
      // From here on the cases are no longer in alphabetical order; that has no effect, because
      // the switch jumps on the integer value and not on the position of a case.
      case R.layout.feed_back_fragment: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/feed_back_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for feed_back_fragment is invalid. Received: " + tag);
        }
        return new FeedBackFragmentBinding(bindingComponent, view);
      }
      case R.layout.launcher_activity: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/launcher_activity_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for launcher_activity is invalid. Received: " + tag);
        }
        return new LauncherActivityBinding(bindingComponent, view);
      }
      case R.layout.pay_view_phone_dialog: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/pay_view_phone_dialog_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for pay_view_phone_dialog is invalid. Received: " + tag);
        }
        return new PayViewPhoneDialogBinding(bindingComponent, view);
      }
      case R.layout.section_header_layout: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/section_header_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for section_header_layout is invalid. Received: " + tag);
        }
        return new SectionHeaderLayoutBinding(bindingComponent, view);
      }
      case R.layout.series_list_item: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/series_list_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for series_list_item is invalid. Received: " + tag);
        }
        return new SeriesListItemBinding(bindingComponent, view);
      }
      // Last case; an id that matches none of the labels above falls through to the null return
      // below.
      case R.layout.sticky_recycler_layout: {
        Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if (!"layout/sticky_recycler_layout_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for sticky_recycler_layout is invalid. Received: " + tag);
        }
        return new StickyRecyclerLayoutBinding(bindingComponent, view);
      }
    }
    // Reached only when no case matched. The view is never touched on this path, so an untagged or
    // null view still gives null here, and callers must check for null rather than rely on an
    // exception.
    return null;
  }

  /**
   * Overload for a layout given as several root views. It reads neither views nor layoutId and
   * returns null for every input, so no layout gets a binding through this path, even when the
   * array holds correctly tagged views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverse of the view lookup: maps a root tag string to its layout id. Example:
   * "layout/web_page_fragment_0" returns R.layout.web_page_fragment, and
   * "layout/web_page_fragment_1" returns 0 because string cases need an exact match.
   */
  @Override
  public int getLayoutId(String tag) {
    // Needed because a Java switch on a null String throws NullPointerException; this way a null
    // tag gives the same 0 as any unknown tag.
    if (tag == null) {
      return 0;
    }
    // A String switch compares by hashCode and then equals, so the match is exact and
    // case-sensitive, and the order of the cases does not matter.
    switch(tag) {
      case "layout/web_page_fragment_0": {
        return R.layout.web_page_fragment;
      }
      case "layout/home_brand_item_0": {
        return R.layout.home_brand_item;
      }
      case "layout/beans_transfer_dialog_0": {
        return R.layout.beans_transfer_dialog;
      }
      case "layout/car_price_input_header_0": {
        return R.layout.car_price_input_header;
      }
      case "layout/mine_beans_fragment_0": {
        return R.layout.mine_beans_fragment;
      }
      case "layout/recycler_view_include_0": {
        return R.layout.recycler_view_include;
      }
      case "layout/launcher_activity_0": {
        return R.layout.launcher_activity;
      }
      case "layout/login_fragment_0": {
        return R.layout.login_fragment;
      }
      case "layout/car_source_filter_header_0": {
        return R.layout.car_source_filter_header;
      }
      case "layout/color_select_list_item_0": {
        return R.layout.color_select_list_item;
      }
      case "layout/series_list_item_0": {
        return R.layout.series_list_item;
      }
      case "layout/report_dialog_0": {
        return R.layout.report_dialog;
      }
      case "layout/mine_recommend_qr_code_fragment_0": {
        return R.layout.mine_recommend_qr_code_fragment;
      }
      case "layout/pay_view_phone_dialog_0": {
        return R.layout.pay_view_phone_dialog;
      }
      case "layout/car_source_detail_content_0": {
        return R.layout.car_source_detail_content;
      }
      case "layout/hot_brand_rv_header_0": {
        return R.layout.hot_brand_rv_header;
      }
      // Returns the id from the other R class, the same constant used as the rich_edit_fragment
      // case label in getDataBinder, so tag to id and back stays consistent for this layout.
      case "layout/rich_edit_fragment_0": {
        return com.android.umshare.R.layout.rich_edit_fragment;
      }
      case "layout/city_location_fragment_0": {
        return R.layout.city_location_fragment;
      }
      case "layout/publish_car_fragment_0": {
        return R.layout.publish_car_fragment;
      }
      case "layout/want_buy_detail_fragment_0": {
        return R.layout.want_buy_detail_fragment;
      }
      case "layout/home_grid_header_0": {
        return R.layout.home_grid_header;
      }
      case "layout/news_list_item_0": {
        return R.layout.news_list_item;
      }
      case "layout/main_fragment_0": {
        return R.layout.main_fragment;
      }
      case "layout/refresh_recycler_view_include_0": {
        return R.layout.refresh_recycler_view_include;
      }
      case "layout/mine_car_source_fragment_0": {
        return R.layout.mine_car_source_fragment;
      }
      case "layout/home_fragment_0": {
        return R.layout.home_fragment;
      }
      case "layout/home_user_header_0": {
        return R.layout.home_user_header;
      }
      case "layout/beans_record_list_item_0": {
        return R.layout.beans_record_list_item;
      }
      case "layout/location_city_list_item_0": {
        return R.layout.location_city_list_item;
      }
      case "layout/news_fragment_0": {
        return R.layout.news_fragment;
      }
      case "layout/section_header_layout_0": {
        return R.layout.section_header_layout;
      }
      case "layout/city_select_fragment_0": {
        return R.layout.city_select_fragment;
      }
      case "layout/brand_list_item_0": {
        return R.layout.brand_list_item;
      }
      case "layout/car_source_detail_banner_header_0": {
        return R.layout.car_source_detail_banner_header;
      }
      case "layout/car_source_fragment_0": {
        return R.layout.car_source_fragment;
      }
      case "layout/home_search_header_0": {
        return R.layout.home_search_header;
      }
      case "layout/home_car_source_header_0": {
        return R.layout.home_car_source_header;
      }
      case "layout/beans_recharge_dialog_0": {
        return R.layout.beans_recharge_dialog;
      }
      case "layout/refresh_recycler_with_empty_view_0": {
        return R.layout.refresh_recycler_with_empty_view;
      }
      case "layout/car_source_detail_fragment_0": {
        return R.layout.car_source_detail_fragment;
      }
      case "layout/buying_fragment_0": {
        return R.layout.buying_fragment;
      }
      case "layout/sticky_recycler_layout_0": {
        return R.layout.sticky_recycler_layout;
      }
      case "layout/car_age_input_header_0": {
        return R.layout.car_age_input_header;
      }
      case "layout/publish_want_buy_fragment_0": {
        return R.layout.publish_want_buy_fragment;
      }
      case "layout/home_banner_header_0": {
        return R.layout.home_banner_header;
      }
      // Also taken from the other R class, matching the base_view case in getDataBinder.
      case "layout/base_view_0": {
        return com.android.umshare.R.layout.base_view;
      }
      case "layout/want_buy_list_item_0": {
        return R.layout.want_buy_list_item;
      }
      case "layout/mine_fragment_0": {
        return R.layout.mine_fragment;
      }
      case "layout/car_list_item_0": {
        return R.layout.car_list_item;
      }
      case "layout/location_city_section_header_layout_0": {
        return R.layout.location_city_section_header_layout;
      }
      case "layout/hot_brand_item_0": {
        return R.layout.hot_brand_item;
      }
      case "layout/feed_back_fragment_0": {
        return R.layout.feed_back_fragment;
      }
      case "layout/want_buy_require_list_item_0": {
        return R.layout.want_buy_require_list_item;
      }
      case "layout/message_list_item_0": {
        return R.layout.message_list_item;
      }
      case "layout/brand_select_fragment_0": {
        return R.layout.brand_select_fragment;
      }
    }
    // 0 means no match; Android never assigns 0 as a resource id, so it cannot be confused with
    // any real layout. Empty strings, tags without the expected prefix and tags with a different
    // suffix all end here.
    return 0;
  }

  /**
   * Turns a numeric binding-variable id into its name by using the id directly as an index into
   * InnerBrLookup.sKeys. Example: 0 gives "_all", 2 gives "presenter", and 3 or -1 give null.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Keeps ids out of array range from throwing ArrayIndexOutOfBoundsException; any negative id
    // or any id of at least sKeys.length returns null instead.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Within range the result is never null, because every array slot is a non-null literal.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Nested holder for the name table; under Java class-initialisation rules the array is built the
   * first time convertBrIdToString touches it, not when the mapper is created.
   */
  private static class InnerBrLookup {
    /**
     * Position is meaning here: each entry's index is the numeric id convertBrIdToString accepts,
     * so inserting or reordering entries changes which name every later id returns.
     */
    static String[] sKeys = new String[]{
      "_all", 
      "data", 
      "presenter"};
  }
}
