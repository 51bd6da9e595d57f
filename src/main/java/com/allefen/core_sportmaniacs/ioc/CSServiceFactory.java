/*
 * Type with no methods; DefaultServiceFactory in this package implements it.
 */
package com.allefen.core_sportmaniacs.ioc;

public interface CSServiceFactory {
}
