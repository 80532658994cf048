/*
 * Builds, entirely in code, a dialog with a fixed-size panel holding a two-line message and two
 * tappable offers, plus a close image beneath the panel. The constructor builds the whole view
 * tree, so a caller only has to attach a Listener before showing it; the listener is read at tap
 * time, not at construction. The first offer reports buyM, the second buyY, and the close image
 * dismisses the dialog and then reports close. Back presses are ignored, so the close image is the
 * dialog's own way out.
 */
package com.evbenex.robloxmakerskin21;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ContinueDialog extends Dialog {
    /**
     * Kept from the constructor; nothing in this class reads it after that.
     */
    private Context mContext;
    private LinearLayout rootView;
    private LinearLayout popupBuy;
    private TextView txtDes;
    private LinearLayout ln_btn1;
    private LinearLayout ln_btn2;
    private ImageView btnClose;
    /**
     * Prefix joined to every asset file name; it is empty, so images are read from the assets
     * root.
     */
    private String path = "";
    /**
     * The embedded newline splits the message into two centred lines inside the 90 dp text box.
     */
    private String des = "Roblux Mod,Skin Roblox \nUnlock full Skin,Remove ADS";
  /**
   * Null until setListener is called; every click handler checks it, so a tap before then only
   * closes the dialog or does nothing.
   */
  Listener listener;
    public void setListener(Listener listener){
        this.listener = listener;
    }

    /**
     * Left empty without calling super, so the back key neither cancels nor dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
    }
    public ContinueDialog(Context context){
        super(context,android.R.style.Theme_Dialog);
        this.mContext = context;
        // Views are created here, before any listener can be set; the click handlers read the
        // field later, so setting the listener after construction still works.
        initViewDialog(context);
    }
    private void initViewDialog(Context context){
        // Any exception, such as an IOException from a missing asset, skips the rest of the build;
        // setContentView is then never reached and the dialog has no content.
        try {
            rootView = new LinearLayout(context);
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
            rootView.setLayoutParams(layoutParam);
            rootView.setOrientation(LinearLayout.VERTICAL);
            rootView.setGravity(Gravity.CENTER);

            popupBuy = new LinearLayout(context);
            // Fixed 334 x 454 dp panel whose children stack top-down: a 215 dp margin, the 90 dp
            // text and two 60 dp buttons, 425 dp in all, leaving 29 dp at the bottom.
            layoutParam = new LinearLayout.LayoutParams(Utils.dpToPx(context,334),Utils.dpToPx(context,454));
            popupBuy.setLayoutParams(layoutParam);
            popupBuy.setOrientation(LinearLayout.VERTICAL);
            Drawable drawable = Utils.drawableFromAsset(context,path+"popupwindow_buy_ad_bg.png");
            popupBuy.setBackground(drawable);
            rootView.addView(popupBuy);

                txtDes = new TextView(context);
                layoutParam = new LinearLayout.LayoutParams(Utils.dpToPx(context,297),Utils.dpToPx(context,90));
                layoutParam.setMargins(0,Utils.dpToPx(context,215),0,0);
                layoutParam.gravity = Gravity.CENTER_HORIZONTAL;
                txtDes.setLayoutParams(layoutParam);
                txtDes.setGravity(Gravity.CENTER);
                txtDes.setText(des);
                txtDes.setTextColor(Color.parseColor("#ff000000"));
                txtDes.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                popupBuy.addView(txtDes);

                    ln_btn1 = new LinearLayout(context);
                    layoutParam = new LinearLayout.LayoutParams(Utils.dpToPx(context,246),Utils.dpToPx(context,60));
                    layoutParam.gravity = Gravity.CENTER_HORIZONTAL;
                    ln_btn1.setLayoutParams(layoutParam);
                    ln_btn1.setOrientation(LinearLayout.VERTICAL);
                    drawable = Utils.drawableFromAsset(context,path+"popupwindow_buy_ad_free_day_bg.png");
                    ln_btn1.setBackground(drawable);
                    // Tapping the first offer reports buyM; in MainAward that starts
                    // paymentInapp(0).
                    ln_btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (listener != null){
                                listener.buyM();
                            }
                        }
                    });
                    popupBuy.addView(ln_btn1);

                        TextView txtSubDes =  new TextView(context);
                        layoutParam = new LinearLayout.LayoutParams(Utils.dpToPx(context,146),Utils.dpToPx(context,28));
                        layoutParam.gravity = Gravity.CENTER_HORIZONTAL;
                        // The two labels inside this button take 5 + 28 + 14 = 47 dp of its 60 dp
                        // height.
                        layoutParam.setMargins(0,Utils.dpToPx(context,5),0,0);
                        txtSubDes.setLayoutParams(layoutParam);
                        txtSubDes.setGravity(Gravity.CENTER);
                        txtSubDes.setText("TRY FOR FREE");
                        txtSubDes.setTextColor(Color.parseColor("#ffffffff"));
                        txtSubDes.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                        ln_btn1.addView(txtSubDes);

                        txtSubDes =  new TextView(context);
                        layoutParam = new LinearLayout.LayoutParams(Utils.dpToPx(context,53),Utils.dpToPx(context,14));
                        layoutParam.gravity = Gravity.CENTER_HORIZONTAL;
                        txtSubDes.setLayoutParams(layoutParam);
                        txtSubDes.setGravity(Gravity.CENTER);
                        txtSubDes.setText("3 days free");
                        txtSubDes.setTextColor(Color.parseColor("#ffffffff"));
                        txtSubDes.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                        ln_btn1.addView(txtSubDes);


                        ln_btn2 = new LinearLayout(context);
                        layoutParam = new LinearLayout.LayoutParams(Utils.dpToPx(context,246),Utils.dpToPx(context,60));
                        layoutParam.gravity = Gravity.CENTER_HORIZONTAL;
                        ln_btn2.setLayoutParams(layoutParam);
                        ln_btn2.setOrientation(LinearLayout.VERTICAL);
                        drawable = Utils.drawableFromAsset(context,path+"popupwindow_buy_ad_month.png");
                        ln_btn2.setBackground(drawable);
                        // The second offer reports buyY; in MainAward that starts paymentInapp(1).
                        ln_btn2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null){
                                    listener.buyY();
                                }
                            }
                        });
                        popupBuy.addView(ln_btn2);

                            txtSubDes =  new TextView(context);
                            // Only one label here, pushed down 8 dp so it sits lower in the 60 dp
                            // button than the first button's top label.
                            layoutParam = new LinearLayout.LayoutParams(Utils.dpToPx(context,165),Utils.dpToPx(context,28));
                            layoutParam.gravity = Gravity.CENTER_HORIZONTAL;
                            layoutParam.setMargins(0,Utils.dpToPx(context,8),0,0);
                            txtSubDes.setLayoutParams(layoutParam);
                            txtSubDes.setGravity(Gravity.CENTER);
                            txtSubDes.setText("1 MONTH $14.99");
                            txtSubDes.setTextColor(Color.parseColor("#ffffffff"));
                            txtSubDes.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                            ln_btn2.addView(txtSubDes);

                // Added to rootView rather than popupBuy, so it sits 11 dp below the panel and is
                // centred horizontally by rootView's gravity.
                btnClose = new ImageView(context);
                layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParam.setMargins(0,Utils.dpToPx(context,11),0,0);
                btnClose.setLayoutParams(layoutParam);
                drawable = Utils.drawableFromAsset(context,path+"award_close.png");
                btnClose.setBackground(drawable);
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissed before the listener runs, so the dialog is already gone when
                        // close starts its follow-up.
                        dismiss();
                        if (listener != null)listener.close();
                    }
                });
                rootView.addView(btnClose);


            setContentView(rootView);
        }catch (Exception e){

        }
    }
    /**
     * Callbacks from the three tap targets; the implementer decides what each offer and the close
     * action do.
     */
    public interface Listener{
        void buyY();
        void buyM();
        void close();
    }
}
