/*
 * Empty class that declares no fields or methods.
 */
package app.diagram;

class Marker
{
}
