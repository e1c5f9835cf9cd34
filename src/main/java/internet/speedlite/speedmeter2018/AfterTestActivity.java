/*
 * Shows the results of one finished speed test. onCreate reads the download, upload and latency
 * figures and the network details from the launching intent's extras. It sizes the header, the
 * result rows and the buttons as fractions of the screen, formats the numbers in the unit selected
 * by Main.speedUnit, and fills the text views. The continue button finishes with RESULT_OK, and
 * the share button, visible only when a numeric test id arrived, passes a result link to a system
 * chooser. Analytics events are sent when the screen is shown, continued and shared.
 */
package internet.speedlite.speedmeter2018;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class AfterTestActivity extends Activity
{

    /**
     * Wall-clock time of the latest onResume. Being static, it can be read without an instance,
     * and every resume overwrites it.
     */
    public static long resumeTimeMillis = 0;

    /**
     * Result id from the extras, or "" when absent; it goes into the shared link only when
     * testIdPl is not a numeric id.
     */
    private String testId;

    /**
     * Alternative result id; when it is non-empty and numeric, it takes priority for the shared
     * link.
     */
    private String testIdPl;

    /**
     * Speeds are in kbps and latency is in ms; -1 in any of these three fields means the extra was
     * not supplied and is shown as "-".
     */
    private int downloadKbps;

    private int uploadKbps;

    private int latencyMs;

    private String technology;

    private String ipAddress;

    private String ispName;

    /**
     * Converts density-independent pixels to pixels by multiplying by the display density; for
     * example, 40 dp on a density 3.0 screen gives 120 px.
     */
    public static float dpToPx(Context context, float dp)
    {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Builds a plain-text send intent whose body is the share_score_txt string, a space and a
     * result link, then lets the user pick the target app; chooserMsg becomes the subject.
     */
    public void share(String chooserMsg)
    {
        ((NetTestApp) getApplication()).getTracker(NetTestApp.TrackerName.APP_TRACKER)
                .a(new com.google.android.gms.analytics.d.b().a("a_share").a());

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        String sendText = "http://www.testresults.example/result/" + testId;
        // The second link replaces the first whenever testIdPl is non-empty and numeric; otherwise
        // testId is appended as it stands.
        if (!TextUtils.isEmpty(testIdPl) && SpeedApi.isNumeric(testIdPl)) {
            sendText = "http://www.wyniki.example/wynik/" + testIdPl;
        }

        sendIntent.putExtra(Intent.EXTRA_SUBJECT, chooserMsg);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_score_txt) + " " + sendText);

        startActivity(Intent.createChooser(sendIntent,
                getResources().getString(R.string.wybierzAkcjePublikacjiTxt)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_after_test);


        // These defaults remain when the intent carries no extras at all, so the speeds and
        // latency print as "-" and the detail texts stay empty.
        downloadKbps = -1;
        uploadKbps = -1;
        latencyMs = -1;
        technology = "";
        ipAddress = "";
        ispName = "";
        testId = "";
        testIdPl = "";

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A result absent from the bundle keeps -1 and shows as "-".
            downloadKbps = extras.getInt("result_download", -1);
            uploadKbps = extras.getInt("result_upload", -1);
            latencyMs = extras.getInt("result_latency", -1);
            // getString without a default gives null for a missing key, and these three values go
            // straight to setText.
            technology = extras.getString("technology");
            ipAddress = extras.getString("ip_address");
            ispName = extras.getString("isp_name");

            // The ids default to "", so the emptiness and numeric checks in share() and below get
            // a non-null string when the key is missing.
            testId = extras.getString("test_id", "");
            testIdPl = extras.getString("test_id_pl", "");
        }

        // tło nagłówka
        ImageView headerImage = (ImageView) findViewById(R.id.after_test_header_img);
        if (headerImage != null) {
            try {
                headerImage.setImageDrawable(AssetImageLoader.load(getApplicationContext(), "after_test_header.png", true));
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        RelativeLayout.LayoutParams headerImgParams = new RelativeLayout.LayoutParams(headerImage.getLayoutParams());
        // Heights are scaled from a 2560 px tall design, and multiplying before the integer
        // division keeps precision; for example, a 1920 px tall screen gives 1920*730/2560 = 547
        // px.
        headerImgParams.height = Main.getScreenHeight(this) * 730/2560;
        headerImgParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        headerImage.setLayoutParams(headerImgParams);

        // guzik kontynuacji
        final ImageView continueButtonImage = (ImageView) findViewById(R.id.after_test_continue_btn_img);
        RelativeLayout.LayoutParams continueButtonImgParams = new RelativeLayout.LayoutParams(continueButtonImage.getLayoutParams());
        continueButtonImgParams.height = Main.getScreenHeight(this) * 260/2560;
        // The width keeps the 512:112 ratio of the button artwork; on a 1920 px tall screen the
        // height is 195 and the width is 195*512/112 = 891 px.
        continueButtonImgParams.width = (continueButtonImgParams.height * 512)/112;
        continueButtonImgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        continueButtonImage.setLayoutParams(continueButtonImgParams);

        // status guzika zmiana tla
        StateListDrawable states = new StateListDrawable();
        // StateListDrawable uses the first entry whose states match, so the catch-all empty state
        // set must be added last; otherwise it would hide the pressed and focused artwork.
        states.addState(new int[] {android.R.attr.state_pressed}, getResources().getDrawable(R.drawable.after_test_button_hover_bg));
        states.addState(new int[] {android.R.attr.state_focused}, getResources().getDrawable(R.drawable.after_test_button_hover_bg));
        states.addState(new int[] {}, getResources().getDrawable(R.drawable.after_test_button_bg));
        continueButtonImage.setImageDrawable(states);

        continueButtonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((NetTestApp) getApplication()).getTracker(NetTestApp.TrackerName.APP_TRACKER)
                        .a(new com.google.android.gms.analytics.d.b().a("a_continue").a());

                // powrot do poprzedniego ekranu
                Intent returnIntent = new Intent();
                // Returns to the calling screen with RESULT_OK and an empty data intent.
                setResult(RESULT_OK,returnIntent);
                finish();
            }
        });

        // guzik kontynuacji tekst
        AutoResizeTextView continueButtonTxt = (AutoResizeTextView) findViewById(R.id.after_test_continue_btn_txt);
        RelativeLayout.LayoutParams continueButtonTxtParams = new RelativeLayout.LayoutParams(continueButtonTxt.getLayoutParams());
        // Right padding of one fifth of the button width keeps the label clear of the right part
        // of the image.
        continueButtonTxt.setPadding(0, 0, continueButtonImgParams.width/5, 0);
        continueButtonTxtParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        continueButtonTxt.setLayoutParams(continueButtonTxtParams);

        // ping tlo
        ImageView pingImg = (ImageView) findViewById(R.id.after_test_ping_img);
        RelativeLayout.LayoutParams pingParams = new RelativeLayout.LayoutParams(pingImg.getLayoutParams());
        pingParams.height = Main.getScreenHeight(this) * 217/2560;
        // Multiplying by 10/10 leaves the full screen width. All three result rows share the same
        // 217/2560 height.
        pingParams.width = Main.getScreenWidth(this)*10/10;
        pingParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        pingImg.setLayoutParams(pingParams);

        // download tlo
        ImageView downloadImg = (ImageView) findViewById(R.id.after_test_download_img);
        RelativeLayout.LayoutParams downloadParams = new RelativeLayout.LayoutParams(downloadImg.getLayoutParams());
        downloadParams.height = Main.getScreenHeight(this) * 217/2560;
        downloadParams.width = Main.getScreenWidth(this)*10/10;
        downloadParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        downloadImg.setLayoutParams(downloadParams);

        // upload tlo
        ImageView uploadImg = (ImageView) findViewById(R.id.after_test_upload_img);
        RelativeLayout.LayoutParams uploadParams = new RelativeLayout.LayoutParams(uploadImg.getLayoutParams());
        uploadParams.height = Main.getScreenHeight(this) * 217/2560;
        uploadParams.width = Main.getScreenWidth(this)*10/10;
        uploadParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        uploadImg.setLayoutParams(uploadParams);

        TextView pingTxt = (TextView) findViewById(R.id.after_test_ping_txt);
        RelativeLayout.LayoutParams pingTxtParams = new RelativeLayout.LayoutParams(pingTxt.getLayoutParams());
        pingTxtParams.height = pingParams.height;
        // The value text width is (row width − 40 dp) × 200/504, pinned to the right of the row;
        // for example, 1080 px at density 3.0 gives (1080 − 120) × 200 / 504 = 380 px.
        pingTxtParams.width = ((pingParams.width - (int) dpToPx(this, 40))*200)/504;
        pingTxtParams.addRule(RelativeLayout.CENTER_VERTICAL);
        pingTxtParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        pingTxt.setLayoutParams(pingTxtParams);

        TextView downloadTxt = (TextView) findViewById(R.id.after_test_download_txt);
        RelativeLayout.LayoutParams downloadTxtParams = new RelativeLayout.LayoutParams(downloadTxt.getLayoutParams());
        downloadTxtParams.height = downloadParams.height;
        downloadTxtParams.width = ((downloadParams.width - (int) dpToPx(this, 40))*200)/504;
        downloadTxtParams.addRule(RelativeLayout.CENTER_VERTICAL);
        downloadTxtParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        downloadTxt.setLayoutParams(downloadTxtParams);

        TextView uploadTxt = (TextView) findViewById(R.id.after_test_upload_txt);
        RelativeLayout.LayoutParams uploadTxtParams = new RelativeLayout.LayoutParams(uploadTxt.getLayoutParams());
        uploadTxtParams.height = uploadParams.height;
        uploadTxtParams.width = ((uploadParams.width - (int) dpToPx(this, 40))*200)/504;
        uploadTxtParams.addRule(RelativeLayout.CENTER_VERTICAL);
        uploadTxtParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        uploadTxt.setLayoutParams(uploadTxtParams);

        // share image
        final ImageView shareButtonImage = (ImageView) findViewById(R.id.after_test_share_btn_img);
        RelativeLayout.LayoutParams shareButtonImageParams = new RelativeLayout.LayoutParams(shareButtonImage.getLayoutParams());
        shareButtonImageParams.height = Main.getScreenHeight(this) * 160 / 2560;
        // The width grows with the label length: the height times the label length divided by
        // three, rounded. For example, a 21-character label gives 7 heights, and the next line
        // caps the result at 80% of the screen width.
        int buttonWidth = shareButtonImageParams.height * Math.round(getResources().getString(R.string.podzielSieWynikiemTxt).length() / 3.0f);
        shareButtonImageParams.width = buttonWidth >= Main.getScreenWidth(this)*8/10 ? Main.getScreenWidth(this)*8/10 : buttonWidth;
        shareButtonImageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        shareButtonImage.setLayoutParams(shareButtonImageParams);

        // status guzika zmiana tla
        StateListDrawable states3 = new StateListDrawable();
        states3.addState(new int[] {android.R.attr.state_pressed}, getResources().getDrawable(R.drawable.after_test_share_button_hover_bg));
        states3.addState(new int[] {android.R.attr.state_focused}, getResources().getDrawable(R.drawable.after_test_share_button_hover_bg));
        states3.addState(new int[] {}, getResources().getDrawable(R.drawable.after_test_share_button_bg));
        shareButtonImage.setImageDrawable(states3);

        // share tlo
        final RelativeLayout shareButton = (RelativeLayout) findViewById(R.id.after_test_share_btn);
        LinearLayout.LayoutParams shareButtonParams = new LinearLayout.LayoutParams(shareButton.getLayoutParams());
        shareButtonParams.height = Main.getScreenHeight(this) * 160 / 2560;
        shareButtonParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        shareButtonParams.setMargins(0, (int)dpToPx(this, 5), 0, 0);
        shareButton.setLayoutParams(shareButtonParams);

        // This is the same numeric-id test that share() relies on, so the button appears only when
        // at least one id can form a link.
        if ((!TextUtils.isEmpty(testId) && SpeedApi.isNumeric(testId))
                || (!TextUtils.isEmpty(testIdPl) && SpeedApi.isNumeric(testIdPl))) {
            shareButton.setVisibility(View.VISIBLE);
        }
        else {
            shareButton.setVisibility(View.GONE);
        }

        shareButtonImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                share(getResources().getString(R.string.mojeWynikiTxt));
            }
        });

        // result formatować jednostki
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        DecimalFormatSymbols decimalSymbols = new DecimalFormatSymbols();
        decimalSymbols.setDecimalSeparator('.');
        decimalFormat.setDecimalFormatSymbols(decimalSymbols);
        decimalFormat.setMinimumFractionDigits(2);
        DecimalFormat decimalFormat2 = new DecimalFormat("#");
        String uploadStr = "-";
        String downloadStr = "-";
        // Unit 0 shows kbps and unit 1 shows Mbps; any other value leaves both speeds as "-". A
        // zero speed prints as "0" with no unit.
        if (Main.speedUnit == 0) {
            if (downloadKbps == -1) downloadStr = "-";
            else if (downloadKbps == 0) downloadStr = "0";
            else downloadStr = decimalFormat2.format((double)downloadKbps) + " " + getResources().getString(R.string.kbpsTxt);
            if (uploadKbps == -1) uploadStr = "-";
            else if (uploadKbps == 0) uploadStr = "0";
            else uploadStr = decimalFormat2.format((double)uploadKbps) + " " + getResources().getString(R.string.kbpsTxt);
        }
        else if (Main.speedUnit == 1) {
            if (downloadKbps == -1) downloadStr = "-";
            else if (downloadKbps == 0) downloadStr = "0";
            else if ((downloadKbps/1000.0) < 0.01) downloadStr = "< 0.01" + " " + getResources().getString(R.string.mbpsTxt);
            else downloadStr = decimalFormat.format(downloadKbps/1000.0) + " " + getResources().getString(R.string.mbpsTxt);
            if (uploadKbps == -1) uploadStr = "-";
            else if (uploadKbps == 0) uploadStr = "0";
            else if ((uploadKbps/1000.0) < 0.01) uploadStr = "< 0.01" + " " + getResources().getString(R.string.mbpsTxt);
            else uploadStr = decimalFormat.format(uploadKbps/1000.0) + " " + getResources().getString(R.string.mbpsTxt);
        }

        String latencyStr = "-";
        // 3001 ms is treated as the over-range value and printed as "> 3000" ms; other values
        // print as whole milliseconds.
        if (latencyMs == -1) latencyStr = "-";
        else if (latencyMs == 3001) latencyStr = "> 3000 " + getResources().getString(R.string.msTxt);
        else latencyStr = Integer.valueOf(latencyMs).toString() + " " + getResources().getString(R.string.msTxt);

        // teksty
        TextView technologyTitleTxt = (TextView) findViewById(R.id.after_test_tech_title_txt);
        TextView technologyTxt = (TextView) findViewById(R.id.after_test_tech_txt);
        TextView ipTitleTxt = (TextView) findViewById(R.id.after_test_ip_title_txt);
        TextView ipTxt = (TextView) findViewById(R.id.after_test_ip_txt);
        TextView ispTitleTxt = (TextView) findViewById(R.id.after_test_isp_title_txt);
        TextView ispTxt = (TextView) findViewById(R.id.after_test_isp_txt);

        Typeface typeRegular = Typeface.createFromAsset(getAssets(), "fonts/arial.ttf");
        Typeface typeBold = Typeface.createFromAsset(getAssets(), "fonts/arial-bold.ttf");
        // Fonts are set only when both typefaces are non-null: titles and the three figures in
        // bold, detail values in regular.
        if (typeRegular != null && typeBold != null) {
            if (continueButtonTxt != null) continueButtonTxt.setTypeface(typeBold);
            if (pingTxt != null) pingTxt.setTypeface(typeBold);
            if (downloadTxt != null) downloadTxt.setTypeface(typeBold);
            if (uploadTxt != null) uploadTxt.setTypeface(typeBold);

            if (technologyTitleTxt != null) technologyTitleTxt.setTypeface(typeBold);
            if (technologyTxt != null) technologyTxt.setTypeface(typeRegular);
            if (ipTitleTxt != null) ipTitleTxt.setTypeface(typeBold);
            if (ipTxt != null) ipTxt.setTypeface(typeRegular);
            if (ispTitleTxt != null) ispTitleTxt.setTypeface(typeBold);
            if (ispTxt != null) ispTxt.setTypeface(typeRegular);
        }

        if (pingTxt != null) pingTxt.setText(latencyStr);
        if (downloadTxt != null) downloadTxt.setText(downloadStr);
        if (uploadTxt != null) uploadTxt.setText(uploadStr);
        if (technologyTxt != null) technologyTxt.setText(technology);
        if (ipTxt != null) ipTxt.setText(ipAddress);
        if (ispTxt != null) ispTxt.setText(ispName);

        ((NetTestApp) getApplication()).getTracker(NetTestApp.TrackerName.APP_TRACKER)
                .a(new com.google.android.gms.analytics.d.b().a("a_results").a());
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Passing zero for both animations makes the transition away from this screen happen
        // without animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Refreshed each time the activity returns to the foreground.
        resumeTimeMillis = System.currentTimeMillis();
    }

}
