/*
 * Shows a list of image paths full screen in a ViewPager. Paths starting with "http" load through
 * MineBindingAdapter.loadImage, others load as local files. start packs the list, start index and
 * edit flag into an Intent. initUI reads them back, builds the pager, and keeps the "n/total"
 * counter and index in step through onPageSelected. In edit mode a delete button removes the shown
 * path after confirmation, and the trimmed list is returned as "pics" once the list is empty or on
 * back after a delete. Long-pressing a page offers saving the image or copying its path.
 */
package com.android.commonlibs.ui.imagepreview;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.commonlibs.R;
import com.android.commonlibs.databinding.MineBindingAdapter;
import com.android.commonlibs.qmui.QmuiHelper;
import com.android.commonlibs.util.BitmapUtil;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片预览页面
 */
public class ImageEditActivity extends Activity implements View.OnClickListener, ViewPager.OnPageChangeListener {

  /**
   * Intent extra keys written by start and read back in initUI.
   */
  public static final String EXTRA_IMAGE_URLS = "image_urls";

  public static final String EXTRA_IMAGE_INDEX = "image_index";

  public static final String EXTRA_IS_EDIT= "is_edit";

  private ViewPager mViewPager;

  private PagerAdapter mPagerAdapter;

  /**
   * Shared by the pager adapter, the delete action and save/copy; deletions mutate it in place.
   */
  private ArrayList<String> mImagePath;

  private TextView indexText;

  /**
   * Zero-based current page, used by save and copy to pick the path.
   */
  private int index;

  /**
   * Set by the first deletion; back press returns the list only when this is true.
   */
  private boolean isDelete;

  private boolean isEdit;

  private ImageView deleteImg;

  /**
   * Uses startActivity, so the "pics" result reaches a caller only if that caller starts this
   * activity for a result itself.
   */
  public static void start(Context context, ArrayList<String> datas, int index,  boolean edit) {
    Intent intent = new Intent(context, ImageEditActivity.class);
    intent.putStringArrayListExtra(EXTRA_IMAGE_URLS, datas);
    intent.putExtra(EXTRA_IMAGE_INDEX, index);
    intent.putExtra(EXTRA_IS_EDIT, edit);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 设置状态栏透明
    QMUIStatusBarHelper.translucent(this);
    // 状态栏亮色的模式，设置状态栏黑色文字、图标
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      QMUIStatusBarHelper.setStatusBarLightMode(this);
    }
    setContentView(R.layout.image_edit_activity);
    initUI();
  }

  protected void initUI() {
    // 跳转传入的图片地址
    mImagePath = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
    if (mImagePath == null) {
      // Falls back to reading the list from the extras Bundle directly.
      mImagePath = getIntent().getExtras().getStringArrayList(EXTRA_IMAGE_URLS);
    }
    // Missing index defaults to the first image.
    index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
    isEdit = getIntent().getBooleanExtra(EXTRA_IS_EDIT, false);
    mViewPager = findViewById(R.id.image_detail_pager_viewpager);
    indexText = findViewById(R.id.image_detail_pager_text);
    deleteImg = findViewById(R.id.delete_photo);
    deleteImg.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    deleteImg.setOnClickListener(v -> {
      QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this)
        .setMessage(R.string.ensure_delete_this_pic)
        .addAction(0, R.string.cancel, QMUIDialogAction.ACTION_PROP_NEGATIVE,
          (dialog, which) -> dialog.dismiss())
        .addAction(R.string.ok, (dialog, which) -> {
          // Removes the page currently shown by the pager, taken from getCurrentItem rather than
          // index.
          mImagePath.remove(mViewPager.getCurrentItem());
          isDelete = true;
          if (mImagePath.size() > 0) {
            // getItemPosition returns POSITION_NONE, so this rebuilds every page; onPageSelected
            // is then called by hand because a delete may not change the selected page, e.g.
            // deleting page 2 of 3 leaves current item 1 and the counter becomes "2/2".
            mPagerAdapter.notifyDataSetChanged();
            onPageSelected(mViewPager.getCurrentItem());
          } else {
            // The last image was deleted, so the empty list is returned and the screen closes.
            Intent intent = new Intent();
            intent.putExtra("pics", mImagePath);
            setResult(Activity.RESULT_OK, intent);
            ImageEditActivity.this.finish();
          }
          dialog.dismiss();
        });
      builder.show();
    });
    // Counter is one-based: index 0 of 5 images shows "1/5".
    indexText.setText(index + 1 + "/" + mImagePath.size());
    // 设置viewpager的布局
    mViewPager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
    // Keeps every other page alive, e.g. 5 images give a limit of 4.
    mViewPager.setOffscreenPageLimit(mImagePath.size() - 1);
    mPagerAdapter = new PagerAdapter() {

      @Override
      public int getCount() {
        return mImagePath.size();
      }

      @Override
      public Object instantiateItem(ViewGroup container, final int position) {
        PhotoView photoView = new PhotoView(ImageEditActivity.this);
        photoView.enable();
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        photoView.setOnClickListener(ImageEditActivity.this);
        // The "http" prefix also matches "https" paths.
        if (mImagePath.get(position).startsWith("http")) {
          MineBindingAdapter.loadImage(photoView, mImagePath.get(position));
        } else {
          // Non-http paths are treated as local file paths.
          photoView.setImageURI(Uri.fromFile(new File(mImagePath.get(position))));
        }
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            showSaveDialog();
            return false;
          }
        });

        return photoView;
      }

      @Override
      public int getItemPosition(Object object) {
        // Rebuilds every page after a delete.
        return POSITION_NONE;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }

      @Override
      public boolean isViewFromObject(View view, Object o) {
        // Each page object is its PhotoView, so identity marks the view.
        return view == o;
      }
    };
    mViewPager.setAdapter(mPagerAdapter);
    // Set before the listener is added, so the initial page does not call onPageSelected; index
    // already holds it.
    mViewPager.setCurrentItem(index);
    mViewPager.addOnPageChangeListener(this);
  }

  private void showSaveDialog() {
    // Dialog entries map to which 0 (save) and 1 (copy), matching dialogCallback.
    QmuiHelper.showQmuiAction(this, "保存图片", "复制图片地址", (dialog, which) -> {
     dialogCallback(which);
     dialog.dismiss();
    });
  }

  private void dialogCallback(int which) {
    if (which == 0) {
      // Loads the current path as a Bitmap and saves it when the load delivers a non-null
      // resource.
      Glide.with(this).asBitmap().load(mImagePath.get(index)).into(new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource,
          Transition<? super Bitmap> transition) {
          if (resource != null) {
            saveBitmap(resource);
          }
        }
      });
    } else if (which == 1){
      copyUrl(mImagePath.get(index));
    }
  }

  private void copyUrl(String url){
    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    cmb.setText(url);
    Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
  }

  private void saveBitmap(Bitmap bitmap) {
    // The file is named from the current time in milliseconds plus ".jpg", in a folder named after
    // the package under the SD path.
    String filePath = bitmap != null ? BitmapUtil.saveBitmap(this, bitmap,
      BitmapUtil.getSDPath() + File.separator + getPackageName(), System.currentTimeMillis() + ".jpg", Bitmap.CompressFormat.JPEG,
      false) : null;
    // A success toast appears only when the save returns a non-empty path.
    if (bitmap != null && !TextUtils.isEmpty(filePath)) {
      Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back is handled here so the edited list is returned when any image was deleted; otherwise
    // the screen closes without result data.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (isDelete) {
        Intent intent = new Intent();
        intent.putExtra("pics", mImagePath);
        setResult(Activity.RESULT_OK, intent);
      }
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public void onClick(View v) {
    // Every PhotoView uses this as its click listener, so tapping an image closes the screen.
    finish();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Keeps index in step with the pager so save and copy act on the visible image.
    index = position;
    indexText.setText(position + 1 + "/" + mImagePath.size());
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
