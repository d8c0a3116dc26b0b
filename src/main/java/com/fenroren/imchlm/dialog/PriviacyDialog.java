/*
 * Modal consent dialog shown over a SplashActivity. It lays out a notice text whose two bracketed
 * document titles are colored, tappable spans that each start HezuoActivity. Of its two buttons,
 * agreeing only dismisses the dialog, while declining finishes the host activity. The constructor
 * runs init before applying the 0.8 width scale, and taps outside the dialog are ignored, so the
 * user has to pick one of the buttons.
 */
package com.fenroren.imchlm.dialog;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.fenroren.imchlm.R;
import com.fenroren.imchlm.activity.activity.HezuoActivity;
import com.fenroren.imchlm.activity.activity.SplashActivity;

public class PriviacyDialog extends BaseDialog implements View.OnClickListener {
    private View tv_agree;
    private View tv_un_agree;
    private TextView tv_priviacy;
    /**
     * Kept so the decline button can finish the hosting activity rather than only closing the
     * dialog.
     */
    private SplashActivity splashActivity;
    public PriviacyDialog(@NonNull SplashActivity splashActivity) {
        super(splashActivity);

        this.splashActivity = splashActivity;

        init();

        setWidthScale(.8f);
    }

    private void init() {
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_priviacy);

        tv_un_agree = findViewById(R.id.tv_un_agree);
        tv_un_agree.setOnClickListener(this);
        tv_agree = findViewById(R.id.tv_agree);
        tv_agree.setOnClickListener(this);
        tv_priviacy = findViewById(R.id.tv_priviacy);
        ClickableSpan clickAble = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                // Opens HezuoActivity without extras, unlike the second span, which passes a page
                // address under the key mUrls.
                Intent intent = new Intent(context, HezuoActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        ClickableSpan clickAble1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                Intent intent = new Intent(context, HezuoActivity.class);
                intent.putExtra("mUrls", "http://www.app.example/privacyagree.html");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        String content = "欢迎使用示例应用，我们非常重视您的个人信息和隐私保护。为了更好的保障您的个人权益，在您使用前，请务必审慎阅读《服务协议》和《隐私政策》内的所有条款。特别是：\n1.我们对您个人信息的收集/保存/使用/保护等规则条款，以及您的用户权力等条款。\n2.约定我们的限制责任，免责条款。\n您点击同意的行为即表示您已阅读并同意以上协议的全部内容";
        SpannableString spannable = new SpannableString(content);
        // Offsets are 0-based with an exclusive end. 54 to 60 covers the six characters of 《服务协议》
        // including both brackets, and 61 to 67 covers 《隐私政策》. Any edit to the text before or
        // inside these titles must move all eight offsets here and below.
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.re_blue)), 54, 60, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.re_blue)), 61, 67, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // The click spans reuse the exact ranges of the color spans, so the tappable area matches
        // the colored text.
        spannable.setSpan(clickAble, 54, 60, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(clickAble1, 61, 67, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv_priviacy.setMovementMethod(LinkMovementMethod.getInstance());  //加上链接点击事件
        tv_priviacy.setText(spannable);
    }

    @Override
    public void onClick(View v) {
        // Compares against the stored views; any other view reaching this listener is ignored.
        if (v.equals(tv_agree)) {
            dismiss();
        } else if (v.equals(tv_un_agree)) {
            // Only the activity is finished; the dialog is not dismissed here.
            splashActivity.finish();
        }
    }
}
