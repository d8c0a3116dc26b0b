package com.fenroren.imchlm.activity.activity

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

/**
 * The list manager of the device lists: a plain LinearLayoutManager.
 */
class LinearLayoutManger2(context: Context) : LinearLayoutManager(context)
