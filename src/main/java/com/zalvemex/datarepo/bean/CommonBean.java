/*
 * Response envelope whose payload stays an untyped Object.
 */
package com.zalvemex.datarepo.bean;

public class CommonBean extends BaseBean<Object>  {
}
