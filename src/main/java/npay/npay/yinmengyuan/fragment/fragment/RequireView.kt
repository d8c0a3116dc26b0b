package npay.npay.yinmengyuan.fragment.fragment

import android.support.v4.app.Fragment
import android.view.View

/** The fragment's view, or an IllegalStateException when it has none (support-fragment 28 has no requireView()). */
fun Fragment.requireView(): View = view ?: throw IllegalStateException("Fragment $this has no view")
