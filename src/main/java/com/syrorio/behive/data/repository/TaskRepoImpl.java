/*
 * Declares an empty class with no members; it does not implement TaskRepo.
 */
package com.syrorio.behive.data.repository;

public class TaskRepoImpl
{

}
