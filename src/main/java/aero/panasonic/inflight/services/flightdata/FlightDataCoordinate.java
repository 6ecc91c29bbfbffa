/*
 * Mutable latitude and longitude pair with value equality. Both fields start at negative infinity
 * and keep that value until a setter runs, so an unset coordinate can be told apart from 0.0.
 */
package aero.panasonic.inflight.services.flightdata;

public final class FlightDataCoordinate
{
  private double latitude = Double.NEGATIVE_INFINITY;
  private double longitude = Double.NEGATIVE_INFINITY;
  
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (paramObject == null) {
      return false;
    }
    if (getClass() != paramObject.getClass()) {
      return false;
    }
    FlightDataCoordinate localCoordinate = (FlightDataCoordinate)paramObject;
    // Comparing raw bit patterns makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which
    // matches what hashCode hashes.
    if (Double.doubleToLongBits(this.latitude) != Double.doubleToLongBits(localCoordinate.getLatitude())) {
      return false;
    }
    return Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(localCoordinate.getLongitude());
  }
  
  public final double getLatitude()
  {
    return this.latitude;
  }
  
  public final double getLongitude()
  {
    return this.longitude;
  }
  
  public final int hashCode()
  {
    long latitudeBits = Double.doubleToLongBits(this.latitude);
    long longitudeBits = Double.doubleToLongBits(this.longitude);
    // Folds each 64-bit pattern into 32 bits and combines them as 31 * (31 + latHash) + lonHash.
    // For latitude 0.0 and longitude 0.0 both folds are 0, giving 961.
    return ((int)(latitudeBits ^ latitudeBits >>> 0x20) + 31) * 31 + (int)(longitudeBits ^ longitudeBits >>> 0x20);
  }
  
  public final void setLatitude(double latitude)
  {
    this.latitude = latitude;
  }
  
  public final void setLongitude(double longitude)
  {
    this.longitude = longitude;
  }
}
