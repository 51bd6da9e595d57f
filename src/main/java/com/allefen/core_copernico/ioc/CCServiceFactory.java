/*
 * Type with no methods; DefaultServiceFactory in this package implements it.
 */
package com.allefen.core_copernico.ioc;

public interface CCServiceFactory {
}
