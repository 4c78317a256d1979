/*
 * Contract for easing curves taking elapsed time t, start b, change c and duration d.
 */
package com.velnorel.blueberry.table;

public interface Easing
{
  public abstract double easeOut(double t, double b, double c, double d);

  public abstract double easeIn(double t, double b, double c, double d);

  public abstract double easeInOut(double t, double b, double c, double d);
}
