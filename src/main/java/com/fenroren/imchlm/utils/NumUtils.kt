package com.fenroren.imchlm.utils

/** An amount as shown on the screens: rounded half up to two decimals, e.g. 1234.5 gives "1234.50". */
fun getNum(value: Double): String = ConversionUtils.doubleCalculator(value, 2)

@JvmName("getNumOf")
fun Double.getNum(): String = getNum(this)
