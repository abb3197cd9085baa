/*
 * Declares an empty interface that has no methods for implementers to provide.
 */
package com.torletec.offlinekyc.api;

public interface IEcsInterface {
}
