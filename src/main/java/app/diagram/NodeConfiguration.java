package app.diagram;

import g.q.*;

/**
 * A named node configuration: one value per key class, null when not given.
 */
class NodeConfiguration
{
    final String name;
    u5 u5Value;
    Pg pgValue;
    g0 g0Value;
    _2 twoValue;
    _V vValue;
    Bh bhValue;
    Ps psValue;
    _d dValue;
    BF bfValue;
    N5 n5Value;
    _S sValue;
    g.q.g.e eValue;
    qR qrValue;
    ml listener;
    y eventHandler;
    g_ gValue;
    gr grValue;

    NodeConfiguration( String name )
    {
        this.name = name;
    }
}
