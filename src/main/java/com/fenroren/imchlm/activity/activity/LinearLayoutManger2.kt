package com.fenroren.imchlm.activity.activity

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

/** The device list's layout manager: a plain LinearLayoutManager. */
class LinearLayoutManger2(context: Context) : LinearLayoutManager(context)
