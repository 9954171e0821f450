/*
 * Declares an empty interface with no methods, so it sets no contract for implementers.
 */
package com.syrorio.behive.data.repository;

public interface TaskRepo {

}
