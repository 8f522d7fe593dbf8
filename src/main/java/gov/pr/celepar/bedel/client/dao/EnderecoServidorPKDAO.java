package gov.pr.celepar.bedel.client.dao;

/**
 * DAO das chaves de endereço de servidor.
 */
public interface EnderecoServidorPKDAO {
}
