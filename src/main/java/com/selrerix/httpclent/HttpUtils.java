package com.selrerix.httpclent;

/**
 * Declares no members, so it supplies only the type name.
 */
public class HttpUtils {

}
