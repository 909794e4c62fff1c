/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.newland.rkl.processor.nl.message;

public class NLHostResponse
{
}
