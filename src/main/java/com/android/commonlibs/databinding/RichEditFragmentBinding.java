/*
 * Binds the rich_edit_fragment layout to typed fields: a HorizontalScrollView, twenty-seven
 * ImageButtons, a RichEditor, two TextViews and a private RelativeLayout root. Callers get an
 * instance through inflate or bind, and the constructor resolves every view once from the
 * id-to-slot table. The binding holds no variables or observed fields, so its rebind cycle only
 * sets and clears a single dirty bit.
 */
package com.android.commonlibs.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.android.commonlibs.R;

public class RichEditFragmentBinding extends android.databinding.ViewDataBinding {
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Slot 1 is the scroll container, slots 2 to 28 hold the ImageButtons, 29 the editor and 30
    // and 31 the TextViews; slot 0 is left for the root.
    sViewsWithIds.put(R.id.style_layout, 1);
    sViewsWithIds.put(R.id.action_undo, 2);
    sViewsWithIds.put(R.id.action_redo, 3);
    sViewsWithIds.put(R.id.action_bold, 4);
    sViewsWithIds.put(R.id.action_italic, 5);
    sViewsWithIds.put(R.id.action_subscript, 6);
    sViewsWithIds.put(R.id.action_superscript, 7);
    sViewsWithIds.put(R.id.action_strikethrough, 8);
    sViewsWithIds.put(R.id.action_underline, 9);
    sViewsWithIds.put(R.id.action_heading1, 10);
    sViewsWithIds.put(R.id.action_heading2, 11);
    sViewsWithIds.put(R.id.action_heading3, 12);
    sViewsWithIds.put(R.id.action_heading4, 13);
    sViewsWithIds.put(R.id.action_heading5, 14);
    sViewsWithIds.put(R.id.action_heading6, 15);
    sViewsWithIds.put(R.id.action_txt_color, 16);
    sViewsWithIds.put(R.id.action_bg_color, 17);
    sViewsWithIds.put(R.id.action_indent, 18);
    sViewsWithIds.put(R.id.action_outdent, 19);
    sViewsWithIds.put(R.id.action_align_left, 20);
    sViewsWithIds.put(R.id.action_align_center, 21);
    sViewsWithIds.put(R.id.action_align_right, 22);
    sViewsWithIds.put(R.id.action_insert_bullets, 23);
    sViewsWithIds.put(R.id.action_insert_numbers, 24);
    sViewsWithIds.put(R.id.action_blockquote, 25);
    sViewsWithIds.put(R.id.action_insert_image, 26);
    sViewsWithIds.put(R.id.action_insert_link, 27);
    sViewsWithIds.put(R.id.action_insert_checkbox, 28);
    sViewsWithIds.put(R.id.editor, 29);
    sViewsWithIds.put(R.id.add_pic_btn, 30);
    sViewsWithIds.put(R.id.complete_btn, 31);
  }
  // views
  @NonNull
  public final android.widget.ImageButton actionAlignCenter;
  @NonNull
  public final android.widget.ImageButton actionAlignLeft;
  @NonNull
  public final android.widget.ImageButton actionAlignRight;
  @NonNull
  public final android.widget.ImageButton actionBgColor;
  @NonNull
  public final android.widget.ImageButton actionBlockquote;
  @NonNull
  public final android.widget.ImageButton actionBold;
  @NonNull
  public final android.widget.ImageButton actionHeading1;
  @NonNull
  public final android.widget.ImageButton actionHeading2;
  @NonNull
  public final android.widget.ImageButton actionHeading3;
  @NonNull
  public final android.widget.ImageButton actionHeading4;
  @NonNull
  public final android.widget.ImageButton actionHeading5;
  @NonNull
  public final android.widget.ImageButton actionHeading6;
  @NonNull
  public final android.widget.ImageButton actionIndent;
  @NonNull
  public final android.widget.ImageButton actionInsertBullets;
  @NonNull
  public final android.widget.ImageButton actionInsertCheckbox;
  @NonNull
  public final android.widget.ImageButton actionInsertImage;
  @NonNull
  public final android.widget.ImageButton actionInsertLink;
  @NonNull
  public final android.widget.ImageButton actionInsertNumbers;
  @NonNull
  public final android.widget.ImageButton actionItalic;
  @NonNull
  public final android.widget.ImageButton actionOutdent;
  @NonNull
  public final android.widget.ImageButton actionRedo;
  @NonNull
  public final android.widget.ImageButton actionStrikethrough;
  @NonNull
  public final android.widget.ImageButton actionSubscript;
  @NonNull
  public final android.widget.ImageButton actionSuperscript;
  @NonNull
  public final android.widget.ImageButton actionTxtColor;
  @NonNull
  public final android.widget.ImageButton actionUnderline;
  @NonNull
  public final android.widget.ImageButton actionUndo;
  @NonNull
  public final TextView addPicBtn;
  @NonNull
  public final TextView completeBtn;
  @NonNull
  public final jp.wasabeef.richeditor.RichEditor editor;
  /**
   * Unlike the other views the root is not exposed as a public field; callers reach it through the
   * binding's getRoot().
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  public final android.widget.HorizontalScrollView styleLayout;

  public RichEditFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Thirty-two slots are the root plus the thirty-one ids in the table. Each cast below must
    // match the slot index in the table; if action_undo moved off index 2, for example, the cast
    // on that slot would throw ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
    this.actionAlignCenter = (android.widget.ImageButton) bindings[21];
    this.actionAlignLeft = (android.widget.ImageButton) bindings[20];
    this.actionAlignRight = (android.widget.ImageButton) bindings[22];
    this.actionBgColor = (android.widget.ImageButton) bindings[17];
    this.actionBlockquote = (android.widget.ImageButton) bindings[25];
    this.actionBold = (android.widget.ImageButton) bindings[4];
    this.actionHeading1 = (android.widget.ImageButton) bindings[10];
    this.actionHeading2 = (android.widget.ImageButton) bindings[11];
    this.actionHeading3 = (android.widget.ImageButton) bindings[12];
    this.actionHeading4 = (android.widget.ImageButton) bindings[13];
    this.actionHeading5 = (android.widget.ImageButton) bindings[14];
    this.actionHeading6 = (android.widget.ImageButton) bindings[15];
    this.actionIndent = (android.widget.ImageButton) bindings[18];
    this.actionInsertBullets = (android.widget.ImageButton) bindings[23];
    this.actionInsertCheckbox = (android.widget.ImageButton) bindings[28];
    this.actionInsertImage = (android.widget.ImageButton) bindings[26];
    this.actionInsertLink = (android.widget.ImageButton) bindings[27];
    this.actionInsertNumbers = (android.widget.ImageButton) bindings[24];
    this.actionItalic = (android.widget.ImageButton) bindings[5];
    this.actionOutdent = (android.widget.ImageButton) bindings[19];
    this.actionRedo = (android.widget.ImageButton) bindings[3];
    this.actionStrikethrough = (android.widget.ImageButton) bindings[8];
    this.actionSubscript = (android.widget.ImageButton) bindings[6];
    this.actionSuperscript = (android.widget.ImageButton) bindings[7];
    this.actionTxtColor = (android.widget.ImageButton) bindings[16];
    this.actionUnderline = (android.widget.ImageButton) bindings[9];
    this.actionUndo = (android.widget.ImageButton) bindings[2];
    this.addPicBtn = (TextView) bindings[30];
    this.completeBtn = (TextView) bindings[31];
    this.editor = (jp.wasabeef.richeditor.RichEditor) bindings[29];
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clearing the root's tag after mapping, then recording the binding through setRootTag, leaves
    // getTag() null, so calling bind() again on this view throws.
    this.mboundView0.setTag(null);
    this.styleLayout = (android.widget.HorizontalScrollView) bindings[1];
    setRootTag(root);
    // Sets the single dirty bit so the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones initial value with bit 0; requestRebind is called after the lock is
      // released, so scheduling does not hold this monitor.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that executeBindings uses to swap the flags, since a long field is
    // not guaranteed to be read atomically without it.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts any id and value and reports success without storing anything, as this binding has
      // no variable fields.
      boolean variableSet = true;
    return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
  protected void executeBindings() {
    // Copying and zeroing the flags inside the lock ends the pending state; no view property is
    // written in this pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;  /* flag bits */
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

  @NonNull
  public static RichEditFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RichEditFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil.inflate returns the binding for the new view and attaches it to root only
    // when attachToRoot is true; root may be null.
    return android.databinding.DataBindingUtil.<RichEditFragmentBinding>inflate(inflater, com.android.umshare.R.layout.rich_edit_fragment, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static RichEditFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RichEditFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the layout's root layout_ attributes are not resolved against
    // any container, then goes through bind and its tag check.
    return bind(inflater.inflate(com.android.umshare.R.layout.rich_edit_fragment, null, false), bindingComponent);
  }
  @NonNull
  public static RichEditFragmentBinding bind(@NonNull android.view.View view) {
    // Delegates with the default component.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static RichEditFragmentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Only a view inflated from rich_edit_fragment carries this tag; any other view, or one
    // already bound, is rejected before the constructor's casts run.
    if (!"layout/rich_edit_fragment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new RichEditFragmentBinding(bindingComponent, view);
  }
}
