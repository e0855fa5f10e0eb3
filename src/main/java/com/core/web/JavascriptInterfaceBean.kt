/*
 * Pairs an object exposed to JavaScript with an optional interface name.
 */
package com.core.web

data class JavascriptInterfaceBean (var `object`: Any, var name: String?)
