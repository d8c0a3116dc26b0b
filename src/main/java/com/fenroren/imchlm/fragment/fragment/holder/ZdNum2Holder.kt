package com.fenroren.imchlm.fragment.fragment.holder

/**
 * Declares no supertype, constructor or members, so it binds no data.
 */
class ZdNum2Holder
