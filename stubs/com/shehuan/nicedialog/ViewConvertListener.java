/* Stand-in for NiceDialog's ViewConvertListener: fills in the dialog's inflated layout. */
package com.shehuan.nicedialog;

public abstract class ViewConvertListener {

    public ViewConvertListener() {
    }

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
