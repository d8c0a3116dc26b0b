/*
 * Empty class that declares no fields, constants or methods.
 */
package com.fenroren.imchlm.base;

public class Urls {
}
