/*
 * Shows one contact's card: the constructor only keeps the values, and onCreate, which runs when
 * the dialog is first shown, binds them into dialog_txl behind fixed labels. Glide loads the head
 * picture from a fixed prefix followed by headPic. The transfer button opens HuaBoActivity and
 * closes the card, and the close button only closes it.
 */
package com.fenroren.imchlm.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenroren.imchlm.R;
import com.fenroren.imchlm.activity.activity.HuaBoActivity;

/**
 * An ally's card in the contacts tab: head picture, name, phone, allies, devices, this month's trade and rates; from it
 * devices are transferred (HuaBoActivity).
 */
public class TxlDialog extends Dialog {

    private final String headPic;
    private final String name;
    private final String phone;
    private final String companions;
    /**
     * May be null; only Boolean.TRUE shows the has-device label, so null reads as having no
     * device.
     */
    private final Boolean hasDevice;
    private final String trade;
    private final String smartLevel;
    private final String traditionLevel;

    /**
     * Every value is shown as given, with no formatting; the counts and rates arrive already as
     * text.
     */
    public TxlDialog(Context context, String headPic, String name, String phone, String companions, Boolean hasDevice,
                     String trade, String smartLevel, String traditionLevel) {
        super(context);
        this.headPic = headPic;
        this.name = name;
        this.phone = phone;
        this.companions = companions;
        this.hasDevice = hasDevice;
        this.trade = trade;
        this.smartLevel = smartLevel;
        this.traditionLevel = traditionLevel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_txl);
        // headPic is appended as is, with no check or encoding.
        Glide.with(getContext()).load("http://images.example/" + headPic).into((ImageView) findViewById(R.id.iv_head_txl));
        ((TextView) findViewById(R.id.tv_name_txl)).setText(name);
        ((TextView) findViewById(R.id.tv_phone_txl)).setText(phone);
        ((TextView) findViewById(R.id.tv_companions_txl)).setText("盟友: " + companions + "人");
        ((TextView) findViewById(R.id.tv_device_txl)).setText(Boolean.TRUE.equals(hasDevice) ? "有机具" : "无机具");
        ((TextView) findViewById(R.id.tv_trade_txl)).setText("本月交易: " + trade);
        ((TextView) findViewById(R.id.tv_smart_txl)).setText("智能费率: " + smartLevel);
        ((TextView) findViewById(R.id.tv_tradition_txl)).setText("传统费率: " + traditionLevel);
        findViewById(R.id.tv_huabo_txl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the transfer screen from the dialog's context and then dismisses, so the
                // card doesn't remain once that screen opens.
                getContext().startActivity(new Intent(getContext(), HuaBoActivity.class));
                dismiss();
            }
        });
        findViewById(R.id.tv_close_txl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
