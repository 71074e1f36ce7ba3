package Altalio;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.channels.IllegalBlockingModeException;

/**
 * Wraps one client socket (SocketMode.client) or a server socket plus one accepted connection.
 * Failures are recorded as codes in seError or passed back through out-parameters.
 */
public final class _eSocket extends _eAny {
  
  private static final int CONN_BACKLOG = 5; // the size of the backlog queue for the server socket
  
  // attributes
  private int smMode;          // indicates type of socket (SocketMode.client or server)
  private int seError;         // indicates last error
  private Socket msgsock;      // the accepted connection socket in server mode
  private int remotePort;      // the port of the communication partner
  private _eSeq remoteAddress; // the address of the communication partner
  private ServerSocket serv_socket; // the server socket
  private Socket conn_socket;      // the client socket
  private boolean bSocketReady; // flag indicating if the socket has been correctly constructed

  /**
   * read from socket.
   * 
   * @param pRet: will contain the read data, if successful
   * @param pNr: ignored
   * @param pRest: ignored
   * @param pSuccess: flag indicating success
   */
  public void read(_eWrapper__eAny pRet, _eSeq pNr, byte pRest, _eWrapper_bool pSuccess) {
    _eSystem.trace("read");
    // In server mode msgsock stays null until awaitConnection succeeds, and until then reads fail.
    Socket sending = (smMode == SocketMode.client)?conn_socket:msgsock;
    _eSeq res; int nread;
    if (sending == null || sending.isClosed())
    {
      pSuccess.value = false;
      return;
    }
    byte[] buf;
    // receive
    try {
      // A single read returns what has arrived so far, which may be less than the peer sent.
      // Nothing here frames messages.
      buf = new byte[sending.getReceiveBufferSize()];
      nread = sending.getInputStream().read(buf);
    } catch (IOException e1) 
    {
      pSuccess.value = false;
      return;
    }
    // connection closed?
    if (nread == -1)
    {
      pSuccess.value = false;
      return;
    }
    res = new _eSeq();
    for (int i = 0; i < nread; ++i)
    {
      res = res.append(new _eWrapper_byte(buf[i]));
    }
    // parse result
    pRet.value = res;
    pSuccess.value = true;
    return;
  } // read

  /**
   * read from socket only what is already available.
   * 
   * @param pRet: will contain the read data, if successful
   * @param pNr: ignored
   * @param pRest: ignored
   * @param pSuccess: flag indicating success
   */
  public void read_noblock(_eWrapper__eAny pRet, _eSeq pNr, byte pRest, _eWrapper_bool pSuccess) {
    _eSystem.trace("read_noblock");
    Socket sending = (smMode == SocketMode.client)?conn_socket:msgsock;
    _eSeq res; int nread = 0;
    if (sending == null || sending.isClosed())
    {
      pSuccess.value = false;
      return;
    }
    byte[] buf;
    // receive
    try {
      buf = new byte[sending.getReceiveBufferSize()];
      InputStream isStream = sending.getInputStream();
      // Reading only when bytes are already available avoids blocking. With none available the
      // call succeeds with an empty sequence.
      if (isStream.available() > 0)
      {
        nread = isStream.read(buf);
        // connection closed?
        if (nread == -1)
        {
          pSuccess.value = false;
          return;
        }
      }
    } catch (IOException e1) 
    {
      pSuccess.value = false;
      return;
    }
    res = new _eSeq();
    for (int i = 0; i < nread; ++i)
    {
      res = res.append(new _eWrapper_byte(buf[i]));
    }
    // parse result
    pRet.value = res;
    pSuccess.value = true;
    return;
  } // read_noblock

  /**
   * write to socket.
   * 
   * @param pData: data to write
   * @param pNoBlock: ignored
   * @param pSuccess: flag indicating success
   */
  public void write(_eSeq pData, char pNoBlock, _eWrapper_bool pSuccess) {
    _eSystem.trace("write");
    
    if (_eSystem.enablePre) { if (!(pData._oHash() > 0)) throw new _xPre("662,50"); }
    Socket sending = (smMode == SocketMode.client)?conn_socket:msgsock;
    if (sending == null || sending.isClosed())
    {
      pSuccess.value = false;
      return;
    }
    byte[] pcDataBuf = new byte[pData._oHash()];
    for (int i = 0; i < pData._oHash(); ++i)
    {
      pcDataBuf[i] = ((_eWrapper_byte)pData._oIndex(i)).value;
    }
    try {
      sending.getOutputStream().write(pcDataBuf);
      pSuccess.value = true;
    } catch (IOException e) {
      pSuccess.value = false;
    }
    return;
  } // write

  /**
   * read a fixed number of bytes from socket, reporting a SocketError on failure.
   * 
   * @param pNrChars: number of chars to read
   * @param pBuf: will contain the read data, if successful, otherwise the socket error
   * @param pSError: ignored
   */
  public void read(int pNrChars, _eWrapper__eAny pBuf, _eAny pSError) {
    _eSystem.trace("read");
    
    if (_eSystem.enablePre) { if (!(pNrChars > 0)) throw new _xPre("667,73"); }
    Socket sending = (smMode == SocketMode.client)?conn_socket:msgsock;
    int pReadTill = pNrChars;
    byte[] buf = new byte[pReadTill];
    int nread = 0;
    // receive
    while (nread < pReadTill)
    {
      // The socket state is checked on every pass, since it may close between chunks.
      if (sending != null && !sending.isClosed())
      {
        try {
          int nchunk = sending.getInputStream().read(buf, nread, pReadTill - nread);
          // connection closed before all data arrived
          if (nchunk == -1)
          {
            pBuf.value = new SocketError(SocketError.ioError);
            return;
          }
          nread = nread + nchunk;
        } catch (IOException e1) 
        {
          pBuf.value = new SocketError(SocketError.ioError);
          return;
        }
      }
      else
      {
        pBuf.value = new SocketError(SocketError.connectionNotOpen);
        return;
      }
    } // while
    // parse result
    _eSeq res = new _eSeq();
    for (int i = 0; i < pReadTill; ++i)
    {
      res = res.append(new _eWrapper_byte(buf[i]));
    }
    pBuf.value = res;
    return;
  } // read

  /**
   * write to socket, reporting a SocketError.
   * 
   * @param pBuf: data to write
   * @param pNoBlock: ignored
   * @param pSError: receives the socket error
   */
  public void write(_eSeq pBuf, byte pNoBlock, SocketError pSError) {
    _eSystem.trace("write");
    
    if (_eSystem.enablePre) { if (!(pBuf._oHash() > 0)) throw new _xPre("668,61"); }
    Socket sending = (smMode == SocketMode.client)?conn_socket:msgsock;
    if (sending == null || sending.isClosed())
    {
      pSError.value = SocketError.connectionNotOpen;
      return;
    }
    byte[] pcDataBuf = new byte[pBuf._oHash()];
    for (int i = 0; i < pBuf._oHash(); ++i)
    {
      pcDataBuf[i] = ((_eWrapper_byte)pBuf._oIndex(i)).value;
    }
    try {
      sending.getOutputStream().write(pcDataBuf);
      pSError.value = SocketError.success;
    } catch (IOException e) {
      pSError.value = SocketError.ioError;
    } 
    return;
  } // write

  /**
   * read one byte from socket.
   * 
   * @param pBuf: will contain the read byte, if successful, otherwise the socket error
   * @param pSError: ignored
   */
  public void read(_eWrapper__eAny pBuf, _eAny pSError) {
    _eSystem.trace("read");
    _eWrapper__eAny lBuf = new _eWrapper__eAny();
    // Delegates with a count of 1 and copies any SocketError into a new object.
    read(1, lBuf, null);
    if (lBuf.value instanceof SocketError)
    {
      pBuf.value = new SocketError(((SocketError)lBuf.value).value);
      return;
    }
    _eSeq lSeqBuf = (_eSeq)lBuf.value;
    pBuf.value = new _eWrapper_byte(((_eWrapper_byte)lSeqBuf.head()).value);
    return;
  } // read

  /**
   * write one byte to socket.
   * 
   * @param pBuf: byte to write
   * @param pSError: receives the socket error
   */
  public void write(byte pBuf, SocketError pSError) {
    _eSystem.trace("write");
    _eSeq seqPbuf = new _eSeq();
    seqPbuf = seqPbuf.append( new _eWrapper_byte(pBuf));
    write(seqPbuf, (byte) 0, pSError);
    return;
  } // write

  /**
   * wait for a client connection (server mode only).
   * 
   * @param pDeliver: flag indicating success
   */
  public void awaitConnection(_eWrapper_bool pDeliver) {
    _eSystem.trace("awaitConnection");
    // Accepts only server mode. Other modes set seError and leave pDeliver untouched.
    if (smMode != SocketMode.server)
    {
      seError = SocketError.wrongType;
      return;
    }
    // close msgsock
    try
    {
      // The previous connection is closed first, so at most one client is served at a time.
      if (msgsock != null)
      {
        msgsock.close();
      }
    } catch (IOException e1) {} 
    // nok
    seError = SocketError.ioError;
    pDeliver.value = false;
    // wait for client connection, if possible
    try {msgsock = serv_socket.accept();
    } catch (IOException e3) {
      return;
    } catch (SecurityException e3) {
      return;
    } catch (IllegalBlockingModeException e3) {
      return;
    }
    // store remote address & port
    remoteAddress = RtsGlobals._econvertIPstring(_eSystem._lString(msgsock.getInetAddress().getHostAddress()), '\0');
    remotePort = msgsock.getPort();
    // ok
    seError = SocketError.success;
    pDeliver.value = true;
    return;
  }

  /**
   * returns remote address.
   * @return _eSeq containing the remote address 
   */
  public _eSeq getRemoteAddress() {
    _eSystem.trace("getRemoteAddress");
    return remoteAddress;
  }

  /**
   * returns remote port.
   * @return int containing the remote port 
   */
  public int getRemotePort() {
    _eSystem.trace("getRemotePort");
    return remotePort;
  }

  /**
   * returns last socket error.
   * @return int containing the socket error 
   */
  public int getLastError() {
    _eSystem.trace("getLastError");
    return seError;
  }

  /**
   * close socket.
   * 
   * @param pDeliver: flag indicating success
   */
  public void closeSocket(_eWrapper_bool pDeliver){
    _eSystem.trace("closeSocket");
    // A socket that failed to connect or bind has nothing to close
    if (!bSocketReady)
    {
      pDeliver.value = false;
      return;
    }
    try {
      if (smMode == SocketMode.client)
      {
        conn_socket.close();
      }
      else
      {
        // close msgsock
        if (msgsock != null && !msgsock.isClosed())
        {
          msgsock.close();
        }
        // close serv_socket
        serv_socket.close();
      }
      pDeliver.value = true;
    } catch (IOException e) {
      pDeliver.value = false;
    }
    return;
  }
  
  /**
   * opens a client socket (SocketMode.client) or a server socket (otherwise).
   */
  private void openTheSocket(InetAddress pAdr, int pPort, int pModus)
  {
    if (pModus == SocketMode.client)
    {
      // get the connection socket
      try {
        conn_socket = new Socket(pAdr, pPort);
      } catch (SecurityException e3) {
        seError = SocketError.initError;
        return;
      } catch (IOException e3) {
        // no connection
        seError = SocketError.ioError;
        return;
      }
    } // if 
    else
    {
      // create the server socket
      try {
        // Server socket bound to pAdr, with a backlog of CONN_BACKLOG pending connections.
        serv_socket = new ServerSocket(pPort, CONN_BACKLOG, pAdr);
      } catch (SecurityException e3) {
        seError = SocketError.initError;
        return;
      } catch (IOException e3) {
        // no connection
        seError = SocketError.ioError;
        return;
      }
    } // else
    // ok
    seError = SocketError.success;
    bSocketReady = true;
    return;
  }
  
  /**
   * builds a socket from a 4-byte IP address.
   */
  public _eSocket(_eSeq i_iIP, byte i_iKind, int i_iPort, int i_iMode, SocketMode i_iSocketMode) 
  {
    { // precondition check
      _eSystem.trace("build");
      
      // The nesting counter limits how deeply precondition checks run. _xCannotEvaluate is
      // swallowed, so an unevaluable check passes.
      if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) 
      {
        _eSystem.currentCheckNesting += 1;
        try
        {
          if (!(i_iIP._oHash() == 4)) throw new _xPre("Main.pd:47,24");
        } catch(_xCannotEvaluate ex)
        {} 
    
        _eSystem.currentCheckNesting -= 1;
      }
    } // end precondition check

    InetAddress tAdr = null;
    smMode = i_iMode;
    // init socket params
    bSocketReady = false;
    msgsock = null;
    // convert bytes to InetAddress
    try {
      // Exactly 4 bytes make an IPv4 address. getByAddress throws UnknownHostException only for an
      // illegal length.
      byte addr[] = {(byte)0,(byte)0,(byte)0,(byte)0};
      for (int i = 0; i < 4; ++i)
      {
        addr[i] = ((_eWrapper_byte)i_iIP._oIndex(i)).value;
      }
      tAdr = InetAddress.getByAddress(addr);
    } catch (UnknownHostException e3)
    {
      seError = SocketError.invalidAddress;
      return;
    }
    openTheSocket(tAdr, i_iPort, i_iMode);
  }

  /**
   * builds a socket from a host name or address string.
   */
  public _eSocket(_eSeq i_iIP, char i_iKind, int i_iPort, int i_iMode, SocketMode i_iSocketMode) 
  {
    { // precondition check
      _eSystem.trace("build");
      
      if (_eSystem.enablePre && _eSystem.currentCheckNesting <= _eSystem.maxCheckNesting) 
      {
        _eSystem.currentCheckNesting += 1;
        try
        {
          if (!(0 < i_iIP._oHash())) throw new _xPre("Main.pd:52,23");
        } catch(_xCannotEvaluate ex)
        {} 
    
        _eSystem.currentCheckNesting -= 1;
      }
    } // end precondition check

    InetAddress tAdr = null;
    smMode = i_iMode;
    // init socket params
    bSocketReady = false;
    msgsock = null;
    // convert string to InetAddress
    try {
      // getByName accepts a literal address or a host name, which may need a name lookup.
      tAdr = InetAddress.getByName(_eSystem._lJavaString(i_iIP) );        
    } catch (UnknownHostException e3)
    {
      seError = SocketError.unknownHost;
      return;
    } 
    catch (SecurityException e4)
    {
      seError = SocketError.initError;
      return;
    }
    openTheSocket(tAdr, i_iPort, i_iMode);
  }

  /**
   * Compares socket and address references, not connection endpoints.
   */
  public boolean _lEqual(_eSocket right){ 
    _eSystem.trace("=");
    if(this == right) { return true; } else {
        return ( (this.bSocketReady == right.bSocketReady)) && (this.conn_socket == right.conn_socket) && (this.serv_socket == right.serv_socket) && (this.seError == right.seError) && (this.smMode == right.smMode) && (this.msgsock == right.msgsock) && (this.remoteAddress == right.remoteAddress) && (this.remotePort == right.remotePort);
    }
    
  }


  @Override
  public boolean equals(_eAny obj) {
    return(
    	(obj == this) ||
      ((obj != null) && 
      ((obj).getClass() == _eSocket.class) && 
      (_lEqual((_eSocket)obj))
      ));
  }
}
