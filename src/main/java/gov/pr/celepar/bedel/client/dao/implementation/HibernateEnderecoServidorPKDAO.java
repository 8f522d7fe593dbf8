package gov.pr.celepar.bedel.client.dao.implementation;

import gov.pr.celepar.bedel.client.dao.EnderecoServidorPKDAO;

/**
 * Implementação Hibernate das chaves de endereço de servidor.
 */
public class HibernateEnderecoServidorPKDAO implements EnderecoServidorPKDAO {
}
