package gov.pr.celepar.bedel.client.dao;

/**
 * DAO dos endereços de servidor.
 */
public interface EnderecoServidorDAO {
}
