/*
 * Builds a paywall screen in code: a banner filling the space above a white bottom panel that
 * holds two purchase buttons and a fine-print line, with a close image in the top-left corner.
 * Both buttons and the matching offers in ContinueDialog go through one BaseInappPurchase, using
 * index 0 or 1. Tapping the close image does not leave; it opens ContinueDialog with this activity
 * as its listener, and only that dialog's close callback plays an interstitial and moves on to
 * SliderActivity. The back key is ignored throughout.
 */
package com.evbenex.robloxmakerskin21;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evbenex.robloxmakerskin21.ads.UnityHelp;
import com.evbenex.robloxmakerskin21.inapp.BaseInappPurchase;

public class MainAward extends AppCompatActivity implements ContinueDialog.Listener  {
    RelativeLayout rootView;
    RelativeLayout rl_bottom;
    ImageView btnContinue;
    ImageView btnFreeview;
    TextView txtdes;
    LinearLayout ln_banner;
    ImageView btnClose;

    ContinueDialog dialogContinue;
    /**
     * Created in onCreate after the views; taps can only arrive once onCreate has returned, so the
     * click handlers find it set.
     */
    BaseInappPurchase purchase;
    String path = "";
    /**
     * Shown under the second button; the newline gives two lines inside a 28 dp box at 10 sp.
     */
    String des = "3 days free, then $94.99/year,you may \nunsubscribe at anytime.";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(this);

        purchase = new BaseInappPurchase(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes teardown to the purchase helper, which onCreate always creates.
        purchase.onDestroy();
    }
 /**
  * Empty and without super, so the back key does nothing.
  */
 @Override
    public void onBackPressed() {

    }
    private void initView(Context context){
        // If any asset fails to load, the exception skips every later view and setContentView,
        // leaving the activity without this layout.
        try {

            rootView = new RelativeLayout(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
            rootView.setLayoutParams(layoutParams);

                rl_bottom = new RelativeLayout(context);
                // Fixed 218 dp panel pinned to the bottom; its id lets the banner be placed above
                // it.
                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,Utils.dpToPx(context,218));
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
                rl_bottom.setLayoutParams(layoutParams);
                rl_bottom.setBackgroundColor(Color.parseColor("#ffffffff"));
                rl_bottom.setId(R.id.id30);
                rootView.addView(rl_bottom);


                    btnContinue = new ImageView(context);
                    layoutParams = new RelativeLayout.LayoutParams(Utils.dpToPx(context,246),Utils.dpToPx(context,56));
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
                    // Both buttons are placed only by top margins inside the panel: the first
                    // spans 23 to 79 dp, the second starts at 88 dp, leaving a 9 dp gap.
                    layoutParams.setMargins(0,Utils.dpToPx(context,23),0,0);
                    btnContinue.setId(R.id.id31);
                    Drawable drawable = Utils.drawableFromAsset(context,path+"award_continue.png");
                    btnContinue.setBackground(drawable);
                    btnContinue.setLayoutParams(layoutParams);
                    btnContinue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Index 0 is also what buyM requests from the dialog.
                            purchase.paymentInapp(0);
                        }
                    });
                    rl_bottom.addView(btnContinue);

                    btnFreeview = new ImageView(context);
                    layoutParams = new RelativeLayout.LayoutParams(Utils.dpToPx(context,246),Utils.dpToPx(context,56));
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
                    layoutParams.setMargins(0,Utils.dpToPx(context,88),0,0);
                    // The fine-print text refers to this id in its BELOW rule, so it must be set
                    // for that rule to resolve.
                    btnFreeview.setId(R.id.id32);
                    drawable = Utils.drawableFromAsset(context,path+"award_preview.png");
                    btnFreeview.setBackground(drawable);
                    btnFreeview.setLayoutParams(layoutParams);
                    btnFreeview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Index 1 is also what buyY requests from the dialog.
                            purchase.paymentInapp(1);
                        }
                    });
                    rl_bottom.addView(btnFreeview);

                    txtdes = new TextView(context);
                    layoutParams = new RelativeLayout.LayoutParams(Utils.dpToPx(context,274),Utils.dpToPx(context,28));
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
                    // Lands at 88 + 56 = 144 dp from the panel top and ends at 172 dp of its 218
                    // dp.
                    layoutParams.addRule(RelativeLayout.BELOW,R.id.id32);
                    txtdes.setLayoutParams(layoutParams);
                    txtdes.setGravity(Gravity.CENTER);
                    txtdes.setText(des);
                    txtdes.setTextColor(Color.parseColor("#ff929292"));
                    txtdes.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);
                    rl_bottom.addView(txtdes);


                ln_banner = new LinearLayout(context);
                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
                // The MATCH_PARENT height is cut off at the top of the bottom panel.
                layoutParams.addRule(RelativeLayout.ABOVE,R.id.id30);
                ln_banner.setLayoutParams(layoutParams);
                drawable = Utils.drawableFromAsset(context,path+"banner.png");
                ln_banner.setBackground(drawable);
                rootView.addView(ln_banner);


                // Added last, so it is drawn over the banner, 10 dp from the top-left corner.
                btnClose = new ImageView(context);
                layoutParams = new RelativeLayout.LayoutParams(Utils.dpToPx(context,30),Utils.dpToPx(context,30));
                layoutParams.setMargins(Utils.dpToPx(context,10),Utils.dpToPx(context,10),0,0);
                btnClose.setLayoutParams(layoutParams);
                drawable = Utils.drawableFromAsset(context,path+"award_close.png");
                btnClose.setBackground(drawable);
                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Leads to the dialog rather than leaving the screen.
                        exitPay();
                    }
                });
                rootView.addView(btnClose);


            setContentView(rootView);
        }catch (Exception e){

        }

    }
    private void showDialog(){
        // A new dialog is built on every call; the field keeps only the latest one.
        dialogContinue = new ContinueDialog(MainAward.this);
        // Together with the dialog's empty back handler, this leaves its close image as the only
        // control here that dismisses it.
        dialogContinue.setCanceledOnTouchOutside(false);
        dialogContinue.setListener(this);
        // Clears the theme's window background so only the panel image and close image show.
        dialogContinue.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Set before show so the opening uses the dialog animation.
        dialogContinue.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;
        dialogContinue.show();
    }

    /**
     * Protected, so a subclass can override what the close image does.
     */
    protected void exitPay() {
        showDialog();
    }

    /**
     * Runs after the dialog has dismissed itself; navigation waits for the interstitial's close
     * callback, and finish drops this paywall so it is not returned to.
     */
    @Override
    public void close() {
        UnityHelp.getInstance()
                .showInterstitialAd(MainAward.this, new UnityHelp.AdInterstitialListener() {
                    @Override
                    public void onAdClosed() {
                        Intent intent = new Intent(MainAward.this,SliderActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * First offer in the dialog; same purchase index as the continue button.
     */
    @Override
    public void buyM() {
        purchase.paymentInapp(0);
    }

    @Override
    public void buyY() {
        purchase.paymentInapp(1);
    }
}
