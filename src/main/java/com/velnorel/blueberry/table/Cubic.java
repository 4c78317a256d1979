/*
 * Cubic easing curves: each method returns b at t = 0 and b + c at t = d. easeInOut switches
 * curves halfway, at t = d/2.
 */
package com.velnorel.blueberry.table;

public class Cubic implements Easing
{
  public double easeOut(double t, final double b, final double c, final double d)
  {
    return c * ((t = t / d - 1) * t * t + 1) + b;
  }

  public double easeIn(double t, final double b, final double c, final double d)
  {
    return c * (t /= d) * t * t + b;
  }

  public double easeInOut(double t, double b, double c, double d)
  {
    if ((t /= d / 2) < 1)
      return c / 2 * t * t * t + b;
    return c / 2 * ((t -= 2) * t * t + 2) + b;
  }


  }
