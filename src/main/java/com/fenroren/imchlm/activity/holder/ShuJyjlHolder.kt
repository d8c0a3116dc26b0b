/*
 * Declares an empty class with no members or base class.
 */
package com.fenroren.imchlm.activity.holder

class ShuJyjlHolder
